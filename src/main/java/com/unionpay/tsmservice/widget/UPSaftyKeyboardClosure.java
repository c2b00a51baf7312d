/*
 * Routes Handler messages to a UPSaftyKeyboard's listeners: what 0 fires onShow, 1 fires onHide
 * and then calls access$8700, 2 passes arg1 as the editor position.
 */
package com.unionpay.tsmservice.widget;

import android.os.Handler;
import android.os.Message;

final class UPSaftyKeyboardClosure implements Handler.Callback {
	final UPSaftyKeyboard keyboard;

	UPSaftyKeyboardClosure(UPSaftyKeyboard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public final boolean handleMessage(Message msg) {
		switch (msg.what) {
			case 0: {
				if (this.keyboard.showListener != null) {
					this.keyboard.showListener.onShow();
				}

				return true;
			}

			case 1: {
				if (this.keyboard.hideListener != null) {
					this.keyboard.hideListener.onHide();
				}

				UPSaftyKeyboard.access$8700(this.keyboard);
				return true;
			}

			case 2: {
				if (this.keyboard.editorChangedListener != null) {
					// Stored only when a listener exists, so otherwise editorPosition keeps its
					// old value.
					this.keyboard.editorPosition = msg.arg1;
					this.keyboard.editorChangedListener.onEditorChanged(this.keyboard.editorPosition);
				}

				return true;
			}

			default: {
				// False lets the Handler handle unknown codes itself.
				return false;
			}
		}
	}
}
