package com.jalbero.news;

public final class R {
    private R() {}
    public static final class color {
        private color() {}
        public static int black = 0x7f030002;
        public static int purple_200 = 0x7f030007;
        public static int purple_500 = 0x7f030008;
        public static int purple_700 = 0x7f030009;
        public static int teal_200 = 0x7f03000a;
        public static int teal_700 = 0x7f03000b;
        public static int white = 0x7f03000e;
    }
    public static final class drawable {
        private drawable() {}
        public static int ic_launcher_background = 0x7f050008;
        public static int ic_launcher_foreground = 0x7f050009;
        public static int shape_radius_faecce = 0x7f050045;
        public static int web_progress_bar_states = 0x7f050046;
    }
    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 0x7f090000;
        public static int ic_no_network = 0x7f090001;
        public static int ic_splash_banner = 0x7f090002;
        public static int wz_mine_privacy = 0x7f090003;
        public static int wz_mine_serve = 0x7f090004;
        public static int wz_mine_update = 0x7f090005;
    }
    public static final class string {
        private string() {}
        public static int actual_weather_title = 0x7f0a0000;
        public static int app_name = 0x7f0a0002;
        public static int historical_recommend_title = 0x7f0a0010;
        public static int hot_music_list = 0x7f0a0011;
        public static int information_title = 0x7f0a0014;
        public static int mine_tab_title = 0x7f0a004d;
        public static int monthly_recommend_title = 0x7f0a004e;
        public static int movie_score = 0x7f0a004f;
        public static int music_tab_title = 0x7f0a0050;
        public static int news_tab_title = 0x7f0a0052;
        public static int pic_tab_title = 0x7f0a0057;
        public static int pretty_music_list = 0x7f0a0058;
        public static int pretty_pic_title = 0x7f0a0059;
        public static int recommend_movie_title = 0x7f0a005c;
        public static int recommend_music_list = 0x7f0a005d;
        public static int recommend_music_title = 0x7f0a005e;
        public static int score_tip = 0x7f0a0060;
        public static int start_experience = 0x7f0a0062;
        public static int video_tab_title = 0x7f0a006d;
        public static int weather_tab_title = 0x7f0a006e;
        public static int weekly_recommend_title = 0x7f0a006f;
    }
    public static final class style {
        private style() {}
        public static int Theme_News = 0x7f0b0008;
    }
    public static final class xml {
        private xml() {}
        public static int backup_rules = 0x7f0d0000;
        public static int data_extraction_rules = 0x7f0d0001;
    }
}
