package com.belleria.war2victory.game.filetransfer;

import java.io.InputStream;

/**
 * One file part of a multipart form post: the stream of its bytes, the form field it goes under,
 * its file name and its content type.
 */
final class MultipartFile {
	private final String fileName;
	private final InputStream stream;
	private final String fieldName;
	private final String contentType;

	MultipartFile(String fileName, InputStream stream, String fieldName, String contentType) {
		this.fileName = fileName;
		this.stream = stream;
		this.fieldName = fieldName;
		this.contentType = contentType;
	}

	String getFieldName() {
		return fieldName;
	}

	String getFileName() {
		return fileName;
	}

	String getContentType() {
		return contentType;
	}

	InputStream openStream() {
		return stream;
	}
}
