/*
 * Text field that, after each change, removes every character outside the single-byte range and
 * trims leading and trailing whitespace. The watcher doing this is added in onFinishInflate, so
 * only instances inflated from XML are filtered.
 */
package com.belleria.war2victory.layout.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.regex.Pattern;

public class PasswordEditText extends EditText {
    
    public Pattern pattern;
    
    public PasswordEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
        init();
    }
    
    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        init();
    }
    
    public PasswordEditText(Context context) {
        super(context);
        
        init();
    }
    
    private void init() {
        // Matches any character outside the single-byte range
        pattern = Pattern.compile("[^\\x00-\\xff]");
    }
    
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        
        addTextChangedListener(new PasswordWatcher());
    }
    
    class PasswordWatcher implements TextWatcher {
        
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String text = s.toString();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            
            // Removal runs before trim. For example, "ab 中" becomes "ab " and then "ab".
            String filtered = (TextUtils.isEmpty(text)) ? text : pattern.matcher(text).replaceAll("").trim();
            if (!text.equals(filtered)) {
                // setText fires this callback again, but the filtered text then equals itself, so
                // the second pass stops at the equality check.
                setText(filtered);
                // Puts the cursor at the end, since replacing the text would otherwise move it.
                setSelection(filtered.length());
            }
        }
        
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            
        }
        
        @Override
        public void afterTextChanged(Editable s) {
            
        }
        
    }
    
}
