package com.example;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class AndroidKeyboardHeight {
    private static int mKeyboardHeight;
    private static Activity mActivity;
    private static View mDecorView;

    public static void init(Activity activity){
        mActivity = activity;
        mDecorView = mActivity.getWindow().getDecorView();
        // Recomputed on every global layout pass, so the stored height follows the keyboard
        // opening and closing.
        mDecorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout(){
                Rect visibleFrame = new Rect();
                mDecorView.getWindowVisibleDisplayFrame(visibleFrame);
                int screenHeight = mDecorView.getRootView().getHeight();
                // Height hidden below the visible frame, e.g. 2000 screen and visible bottom 1200
                // give 800, above the 300 threshold, so 800 is stored.
                int heightDifference = screenHeight - visibleFrame.bottom;
                // 通过键盘高度与屏幕高度的比例判断键盘是否展开
                if (Math.abs(heightDifference) > screenHeight * 0.15) { // 比例可以调整
                    // If the keyboard height is more than 15% of the screen height, consider the keyboard shown.
                    mKeyboardHeight = heightDifference; // You can store this value for later use.
                } else {
                    // Keyboard is likely hidden.
                    mKeyboardHeight = 0;
                }
            }
        });
    }
    /**
     * Returns 0 before the first layout pass and while the keyboard is judged hidden.
     */
    public static int getKeyboardHeight(){
        return mKeyboardHeight;
    }
}
