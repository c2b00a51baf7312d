// Stand-in for UnionPay's safety keyboard (com.unionpay.tsmservice, not served here): only the members that
// UPSaftyKeyboardClosure (first commit) reads.
package com.unionpay.tsmservice.widget;

public class UPSaftyKeyboard {
    public interface OnShowListener {
        void onShow();
    }

    public interface OnHideListener {
        void onHide();
    }

    public interface OnEditorChangedListener {
        void onEditorChanged(int position);
    }

    OnShowListener showListener;
    OnHideListener hideListener;
    OnEditorChangedListener editorChangedListener;
    int editorPosition;

    // 键盘收起后的清理（原 SDK 的内部访问器）
    static void access$8700(UPSaftyKeyboard keyboard) {
    }
}
