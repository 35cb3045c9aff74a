// Stand-in for XPopup (com.lxj.xpopup.XPopup): the builder that sets a popup's options and hands
// the popup back for show().
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

public class XPopup {

    public static class Builder {
        private Boolean dismissOnBackPressed = true;
        private Boolean dismissOnTouchOutside = true;
        private PopupPosition popupPosition;

        /**
         * The popup shows over the activity its own view was made with, so the context here is
         * not needed.
         */
        public Builder(Context context) {
        }

        public Builder dismissOnBackPressed(Boolean dismissOnBackPressed) {
            this.dismissOnBackPressed = dismissOnBackPressed;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public Builder popupPosition(PopupPosition popupPosition) {
            this.popupPosition = popupPosition;
            return this;
        }

        /**
         * This stand-in draws no status bar shadow, which is what every caller asks for.
         */
        public Builder hasStatusBarShadow(boolean hasStatusBarShadow) {
            return this;
        }

        /**
         * This stand-in never moves a popup above the keyboard, which is what every caller asks for.
         */
        public Builder moveUpToKeyboard(Boolean moveUpToKeyboard) {
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setOptions(dismissOnBackPressed, dismissOnTouchOutside, popupPosition);
            return popupView;
        }
    }
}
