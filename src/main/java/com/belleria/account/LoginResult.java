package com.belleria.account;

public class LoginResult {
	public static final int RESULT_TYPE_UNKNOWN = -100;
	public static final int RESULT_TYPE_ERROR = -1;
	public static final int RESULT_TYPE_WRONG_PASSWORD = -2;
	public static final int RESULT_TYPE_VERIFY = 0;
	public static final int RESULT_TYPE_NO_VERIFY = 1;

	private Integer resultType;

	private String code;
	private String message;

	/**
	 * 获取code
	 * 
	 * @return code 返回code
	 */
	public String getCode() {
		return code;
	}

	/**
	 * 获取message
	 * 
	 * @return message 返回message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * 获取resultType
	 * 
	 * @return resultType 返回resultType
	 */
	public Integer getResultType() {
		return resultType;
	}

	/**
	 * 设置code
	 * 
	 * @param code
	 *            对code赋值
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * 设置message
	 * 
	 * @param message
	 *            对message赋值
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * 设置resultType
	 * 
	 * @param resultType
	 *            对resultType赋值
	 */
	public void setResultType(Integer resultType) {
		this.resultType = resultType;
	}
}
