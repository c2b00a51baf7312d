/*
 * Shows a list of string options in an AlertDialog placed at the bottom of the screen, and reports
 * which one was tapped.
 */
package text.xujiajian.asus.com.yihushopping.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;

import java.util.ArrayList;

/**
 * 底部弹出的选项列表
 */
public class Util {

    public interface OnWheelViewClick {
        void onClick(View view, int postion);
    }

    public static void alertBottomWheelOption(Context context, ArrayList<String> list, final OnWheelViewClick click) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setItems(list.toArray(new String[list.size()]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped index in list. The dialog's ListView is passed as
                        // the view.
                        click.onClick(((AlertDialog) dialog).getListView(), which);
                    }
                })
                .create();
        // The window's gravity is set before show(), so the dialog opens at the bottom.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }
}
