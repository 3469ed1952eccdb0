/*
 * Wraps an InputConnection so that committed text reaches the target only when every character
 * lies in U+4E00 to U+9FA5. Selection changes and key events pass through unchanged.
 */
package com.veldatia.util;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

public class mInputConnecttion extends InputConnectionWrapper implements InputConnection {
    public mInputConnecttion(InputConnection target, boolean mutable) {
        super(target, mutable);
    }

    @Override
    public boolean setSelection(int start, int end) {
        return super.setSelection(start, end);
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        return super.sendKeyEvent(event);
    }


    // Only Chinese characters are accepted; any other text is rejected.
    @Override
    public boolean commitText(CharSequence text, int newCursorPosition) {
        // The + needs at least one character, so empty text is refused too; false reports the
        // commit as failed.
        if (!text.toString().matches("[\\u4e00-\\u9fa5]+")) {
            return false;
        }
        return super.commitText(text, newCursorPosition);
    }
}
