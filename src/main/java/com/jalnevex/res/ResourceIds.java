/*
 * Holds fixed integer resource ids as compile-time constants, grouped into nested classes by
 * resource kind: layouts, drawables, dimensions, views and strings. Code can pass these values to
 * Android APIs that take resource ids, such as setContentView, findViewById or getString, instead
 * of reading them from a generated R class. Because they are literal values, they only point at
 * the intended resources when the packaged resources compile to exactly these ids.
 */
package com.jalnevex.res;

public final class ResourceIds {

    /**
     * Layout ids, for inflating a layout or passing to setContentView.
     */
    public static final class LayoutIds {
        public static final int show_apps_activity = 0x7f0a0050;
        public static final int activity_more_apps = 0x7f0a001d;
        public static final int item_list_app = 0x7f0a002d;
        public static final int item_listview_layout = 0x7f0a002e;
        public static final int layput_list_apps_ads = 0x7f0a0030;
        public static final int rate_dialog_activity_high_score = 0x7f0a004b;
    }

    /**
     * Drawable ids, usable with getDrawable or setImageResource.
     */
    public static final class DrawableIds {
        public static final int progress_animation = 0x7f0700a4;
        public static final int progress_image = 0x7f0700a5;
        public static final int banner_min = 0x7f07005c;
        public static final int search2 = 0x7f0700a6;
        public static final int nav_bar_bg_2 = 0x7f070096;
        public static final int ic_five_star = 0x7f07007d;
    }

    /**
     * A single dimension id, read through Resources.getDimension or getDimensionPixelSize.
     */
    public static final class DimenIds {
        public static final int item_size_list_app = 0x7f060316;
    }

    /**
     * View ids for findViewById lookups.
     */
    public static final class ViewIds {
        public static final int header = 0x7f080073;
        public static final int btn_later = 0x7f080035;
        public static final int btn_cancel = 0x7f08002e;
        public static final int bgr_get_now = 0x7f080027;
        public static final int title_app = 0x7f080107;
        public static final int rating_5_stars = 0x7f0800cb;
        public static final int img_app_download = 0x7f08007c;
        public static final int img_app_icon = 0x7f08007d;
        public static final int btn_rate = 0x7f08003e;
        public static final int tv_app_name = 0x7f08010e;
        public static final int ratingBar1 = 0x7f0800ca;
        public static final int tv_des = 0x7f08010f;
        public static final int view_photo_1 = 0x7f080119;
        public static final int list_photo = 0x7f08008f;
        public static final int listview = 0x7f080090;
        public static final int tv_vote = 0x7f080114;
        public static final int textview = 0x7f080103;
    }

    /**
     * String ids, passed to getString or to any API that accepts a string resource id.
     */
    public static final class StringIds {
        public static final int no_email_client_toast3 = 0x7f0e006b;
        public static final int title_fb_mail3 = 0x7f0e0090;
        public static final int dialog_rate_dislike3 = 0x7f0e0043;
        public static final int rate_dislike3 = 0x7f0e0076;
        public static final int common_give_5_start_prompt3 = 0x7f0e002a;
        public static final int dialog_rate_nothanks3 = 0x7f0e0044;
        public static final int dialog_rate_title3 = 0x7f0e0045;
    }

}
