package com.lanverio.candicraft.screen;

public final class R {
    public static final class attr {
        public static final int backgroundColor=0x7f010000;
        public static final int keywords=0x7f010003;
        public static final int primaryTextColor=0x7f010001;
        public static final int refreshInterval=0x7f010004;
        public static final int secondaryTextColor=0x7f010002;
    }
    public static final class color {
        public static final int of_transparent=0x7f040000;
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
        public static final int of_achievement_icon_frame=0x7f020001;
        public static final int of_achievement_icon_locked=0x7f020002;
        public static final int of_achievement_icon_unlocked=0x7f020003;
        public static final int of_achievement_notification_bkg=0x7f020004;
        public static final int of_feint_points_white=0x7f020005;
        public static final int of_icon_dashboard_exit=0x7f020006;
        public static final int of_icon_dashboard_home=0x7f020007;
        public static final int of_icon_dashboard_settings=0x7f020008;
        public static final int of_icon_highscore_notification=0x7f020009;
        public static final int of_native_loader=0x7f02000a;
        public static final int of_native_loader_progress=0x7f02000b;
        public static final int of_native_loader_progress_01=0x7f02000c;
        public static final int of_native_loader_progress_02=0x7f02000d;
        public static final int of_native_loader_progress_03=0x7f02000e;
        public static final int of_native_loader_progress_04=0x7f02000f;
        public static final int of_native_loader_progress_05=0x7f020010;
        public static final int of_native_loader_progress_06=0x7f020011;
        public static final int of_native_loader_progress_07=0x7f020012;
        public static final int of_native_loader_progress_08=0x7f020013;
        public static final int of_native_loader_progress_09=0x7f020014;
        public static final int of_native_loader_progress_10=0x7f020015;
        public static final int of_native_loader_progress_11=0x7f020016;
        public static final int of_native_loader_progress_12=0x7f020017;
        public static final int of_notification_bkg=0x7f020018;
    }
    public static final class id {
        public static final int ad=0x7f080000;
        public static final int exit_feint=0x7f080006;
        public static final int home=0x7f080004;
        public static final int progress=0x7f080002;
        public static final int settings=0x7f080005;
        public static final int webview=0x7f080003;
        public static final int xml_rendersurfaceview=0x7f080001;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int of_native_loader=0x7f030001;
        public static final int of_webnav=0x7f030002;
    }
    public static final class menu {
        public static final int of_dashboard=0x7f070000;
    }
    public static final class string {
        public static final int app_name=0x7f050008;
        public static final int hello=0x7f050007;
        public static final int of_banned_dialog=0x7f050001;
        public static final int of_exit_feint=0x7f050003;
        public static final int of_home=0x7f050000;
        public static final int of_offline_notification=0x7f050004;
        public static final int of_offline_notification_line2=0x7f050005;
        public static final int of_score_submitted_notification=0x7f050006;
        public static final int of_settings=0x7f050002;
    }
    public static final class style {
        public static final int OFLoading=0x7f060000;
        public static final int Theme_NoBackground=0x7f060001;
    }
    public static final class styleable {
        public static final int[] com_admob_android_ads_AdView={
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004
        };
        public static final int com_admob_android_ads_AdView_backgroundColor=0;
        public static final int com_admob_android_ads_AdView_keywords=3;
        public static final int com_admob_android_ads_AdView_primaryTextColor=1;
        public static final int com_admob_android_ads_AdView_refreshInterval=4;
        public static final int com_admob_android_ads_AdView_secondaryTextColor=2;
    }
}
