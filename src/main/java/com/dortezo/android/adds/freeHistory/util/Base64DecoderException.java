package com.dortezo.android.adds.freeHistory.util;

/**
 * Exception thrown when encountering an invalid Base64 input character.
 * 
 */

public class Base64DecoderException extends Exception {
    /**
     * Checked exception, so decoder callers must catch or declare it.
     */
    public Base64DecoderException() {
        super();
    }
    
    public Base64DecoderException(String s) {
        super(s);
    }
}
