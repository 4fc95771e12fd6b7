package cn.pribeza;

public final class R {
	public static final class attr {
        public static final int rightPadding=0x7f010000;
    }
	 
    
    public static final class drawable {
        public static final int abc_ic_menu_moreoverflow_normal_holo_dark=0x7f020000;

        
        
        public static final int ad_button_015_refresh_down_arrow=0x7f020001;
        public static final int arrow=0x7f020002;
        public static final int arrow_down=0x7f020003;
        public static final int arrow_up=0x7f020004;
        public static final int article_network_fail=0x7f020005;
        public static final int background=0x7f020006;
        public static final int banner_news_bg=0x7f020007;
        public static final int base_action_bar_main_more_normal=0x7f020008;
        public static final int base_article_bigimage=0x7f020009;
        public static final int base_drawable_view_bg=0x7f02000a;
        public static final int base_drawable_view_bg_pressed=0x7f02000b;
        public static final int base_edittext_normal=0x7f02000c;
        public static final int base_edittext_selected=0x7f02000d;
        public static final int base_search_edittext_bg=0x7f02000e;
        public static final int base_search_edittext_bg_focused=0x7f02000f;
        public static final int base_send_normal=0x7f020010;
        public static final int base_send_pressed=0x7f020011;
        public static final int beauty_list_bigpic_shadow=0x7f020012;
        public static final int beauty_list_smallpic_shadow=0x7f020013;
        public static final int biz_main_tab_news=0x7f020014;
        public static final int biz_main_tab_pics=0x7f020015;
        public static final int biz_main_tab_ties=0x7f020016;
        public static final int biz_main_tab_topics=0x7f020017;
        public static final int biz_navigation_tab_news=0x7f020018;
        public static final int biz_navigation_tab_pics=0x7f020019;
        public static final int biz_navigation_tab_read=0x7f02001a;
        public static final int biz_navigation_tab_ties=0x7f02001b;
        public static final int biz_navigation_tab_video=0x7f02001c;
        public static final int biz_navigation_tab_voted=0x7f02001d;
        public static final int biz_news_column_drag_normal=0x7f02001e;
        public static final int biz_news_column_drag_pressed=0x7f02001f;
        public static final int biz_tie_comment_reply_bg=0x7f020020;
        public static final int biz_tie_comment_reply_editbox_bk=0x7f020021;
        public static final int biz_tie_comment_reply_fade=0x7f020022;
        public static final int biz_tie_comment_reply_write=0x7f020023;
        public static final int biz_widget_refresh_btn_large=0x7f020024;
        public static final int blue_ball=0x7f020025;
        public static final int blue_clicked=0x7f020026;
        public static final int bottom=0x7f020027;
        public static final int btn_pressed=0x7f020028;
        public static final int btn_unpressed=0x7f020029;
        public static final int checkmark_highlighted=0x7f02002a;
        public static final int checkmark_normal=0x7f02002b;
        public static final int commbtn=0x7f02002c;
        public static final int comment_comment_btn=0x7f02002d;
        public static final int comment_comment_normal=0x7f02002e;
        public static final int comment_comment_press=0x7f02002f;
        public static final int dialog_false=0x7f020030;
        public static final int dialog_true=0x7f020031;
        public static final int disclosure_button_normal=0x7f020032;
        public static final int disclosure_button_pressed=0x7f020033;
        public static final int disclosure_highlighted=0x7f020034;
        public static final int disclosure_normal=0x7f020035;
        public static final int dot=0x7f020036;
        public static final int edit_search_bg=0x7f020037;
        public static final int frame=0x7f020038;
        public static final int glow=0x7f020039;
        public static final int group_background=0x7f02003a;
        public static final int ic_action_search=0x7f02003b;
        public static final int ic_drawer=0x7f02003c;
        public static final int ic_episode_titlebar_videoplayer=0x7f02003d;
        public static final int ic_episode_titlebar_videoplayer_disable=0x7f02003e;
        public static final int ic_episode_titlebar_videoplayer_pressed=0x7f02003f;
        public static final int ic_icon=0x7f020040;


        public static final int ic_launcher=0x7f020041;
        public static final int ic_more=0x7f020042;
        public static final int ic_pulltorefresh_arrow=0x7f020043;
        public static final int ic_pulltorefresh_arrow_up=0x7f020044;
        public static final int icon=0x7f020045;
        public static final int icon_collect_normal=0x7f020046;
        public static final int icon_collect_pressed=0x7f020047;
        public static final int icon_collect_red1_normal=0x7f020048;
        public static final int icon_collect_red1_pressed=0x7f020049;
        public static final int icon_like_normal=0x7f02004a;
        public static final int icon_like_pressed=0x7f02004b;
        public static final int icon_link_normal=0x7f02004c;
        public static final int icon_link_pressed=0x7f02004d;
        public static final int icon_refresh_normal=0x7f02004e;
        public static final int icon_refresh_pressed=0x7f02004f;
        public static final int icon_return_normal=0x7f020050;
        public static final int icon_return_pressed=0x7f020051;
        public static final int icon_set_normal=0x7f020052;
        public static final int icon_set_pressed=0x7f020053;
        public static final int img_air=0x7f020054;
        public static final int img_english=0x7f020055;
        public static final int img_flight=0x7f020056;
        public static final int img_flight_sign=0x7f020057;
        public static final int img_life=0x7f020058;
        public static final int img_person=0x7f020059;
        public static final int img_photo=0x7f02005a;
        public static final int img_repair=0x7f02005b;
        public static final int img_rich=0x7f02005c;
        public static final int img_school=0x7f02005d;
        public static final int img_special=0x7f02005e;
        public static final int img_video=0x7f02005f;
        public static final int index_grid_itembg=0x7f020060;
        public static final int index_grid_itembg_pressed=0x7f020061;
        public static final int la_rioja_highlighted=0x7f020062;
        public static final int la_rioja_normal=0x7f020063;
        public static final int left_arrow=0x7f020064;
        public static final int left_arrow_press=0x7f020065;
        public static final int left_column_add_btn=0x7f020066;
        public static final int left_column_add_list_btn=0x7f020067;
        public static final int left_column_default=0x7f020068;
        public static final int left_column_default_press=0x7f020069;
        public static final int left_column_edit_btn=0x7f02006a;
        public static final int left_column_list_edit_btn=0x7f02006b;
        public static final int left_column_seleced_btn=0x7f02006c;
        public static final int left_column_set_btn=0x7f02006d;
        public static final int left_favorite=0x7f02006e;
        public static final int left_news=0x7f02006f;
        public static final int left_search=0x7f020070;
        public static final int left_top_bg=0x7f020071;
        public static final int left_white=0x7f020072;
        public static final int leftitemicon=0x7f020073;
        public static final int lines=0x7f020074;
        public static final int loading=0x7f020075;
        public static final int loading_0=0x7f020076;
        public static final int loading_1=0x7f020077;
        public static final int loading_10=0x7f020078;
        public static final int loading_11=0x7f020079;
        public static final int loading_12=0x7f02007a;
        public static final int loading_2=0x7f02007b;
        public static final int loading_3=0x7f02007c;
        public static final int loading_4=0x7f02007d;
        public static final int loading_5=0x7f02007e;
        public static final int loading_6=0x7f02007f;
        public static final int loading_7=0x7f020080;
        public static final int loading_8=0x7f020081;
        public static final int loading_9=0x7f020082;
        public static final int loading_old=0x7f020083;
        public static final int login_bg=0x7f020084;
        public static final int login_button=0x7f020085;
        public static final int login_button_press=0x7f020086;
        public static final int login_checkbox_selected=0x7f020087;
        public static final int login_checkbox_unselected=0x7f020088;
        public static final int login_close_button_nor=0x7f020089;
        public static final int login_close_button_over=0x7f02008a;
        public static final int login_line=0x7f02008b;
        public static final int login_loading_00=0x7f02008c;
        public static final int login_loading_01=0x7f02008d;
        public static final int login_loading_02=0x7f02008e;
        public static final int login_loading_03=0x7f02008f;
        public static final int login_loading_04=0x7f020090;
        public static final int login_loading_05=0x7f020091;
        public static final int login_loading_06=0x7f020092;
        public static final int login_loading_07=0x7f020093;
        public static final int login_loading_08=0x7f020094;
        public static final int login_loading_09=0x7f020095;
        public static final int login_loading_10=0x7f020096;
        public static final int login_loading_11=0x7f020097;
        public static final int login_loading_12=0x7f020098;
        public static final int login_loading_13=0x7f020099;
        public static final int login_loading_14=0x7f02009a;
        public static final int login_loading_15=0x7f02009b;
        public static final int login_loading_16=0x7f02009c;
        public static final int login_loading_17=0x7f02009d;
        public static final int login_loading_18=0x7f02009e;
        public static final int login_loading_19=0x7f02009f;
        public static final int login_user_table_bg=0x7f0200a0;
        public static final int main_tabbar_bg_trans=0x7f0200a1;
        public static final int mask=0x7f0200a2;
        public static final int mendoza_highlighted=0x7f0200a3;
        public static final int mendoza_normal=0x7f0200a4;
        public static final int nav_1=0x7f0200a5;
        public static final int nav_2=0x7f0200a6;


        public static final int nav_3=0x7f0200a7;
        public static final int nav_4=0x7f0200a8;
        public static final int nav_5=0x7f0200a9;
        public static final int nav_6=0x7f0200aa;
        public static final int nav_7=0x7f0200ab;
        public static final int nav_normal=0x7f0200ac;
        public static final int nav_press=0x7f0200ad;
        public static final int nav_ss=0x7f0200ae;
        public static final int nav_sx=0x7f0200af;
        public static final int nav_top=0x7f0200b0;
        public static final int newlist_default_icon=0x7f0200b1;
        public static final int news_detail_bottom=0x7f0200b2;
        public static final int news_detail_ding=0x7f0200b3;
        public static final int news_detail_dinged=0x7f0200b4;
        public static final int news_detail_favotie=0x7f0200b5;
        public static final int news_detail_favotieed=0x7f0200b6;
        public static final int news_detail_home=0x7f0200b7;
        public static final int news_detail_more=0x7f0200b8;
        public static final int news_item_bg=0x7f0200b9;
        public static final int news_item_bg_cover=0x7f0200ba;
        public static final int news_list_pressed=0x7f0200bb;
        public static final int news_picture=0x7f0200bc;
        public static final int newslist_item_default=0x7f0200bd;
        public static final int newslist_item_pressed=0x7f0200be;
        public static final int night_loading_1=0x7f0200bf;
        public static final int night_loading_10=0x7f0200c0;
        public static final int night_loading_11=0x7f0200c1;
        public static final int night_loading_12=0x7f0200c2;
        public static final int night_loading_2=0x7f0200c3;
        public static final int night_loading_3=0x7f0200c4;
        public static final int night_loading_4=0x7f0200c5;
        public static final int night_loading_5=0x7f0200c6;
        public static final int night_loading_6=0x7f0200c7;
        public static final int night_loading_7=0x7f0200c8;
        public static final int night_loading_8=0x7f0200c9;
        public static final int night_loading_9=0x7f0200ca;
        public static final int night_mode_news_list_line=0x7f0200cb;
        public static final int night_mode_news_list_pic_default=0x7f0200cc;
        public static final int night_mode_news_list_pressed=0x7f0200cd;
        public static final int no_photo=0x7f0200ce;
        public static final int nodata_default=0x7f0200cf;
        public static final int plain_header_background=0x7f0200d0;
        public static final int popmenu_bg=0x7f0200d1;
        public static final int recommend_list_pic=0x7f0200d2;
        public static final int refresh_btn=0x7f0200d3;
        public static final int refresh_btn_normal=0x7f0200d4;
        public static final int refresh_btn_pressed=0x7f0200d5;
        public static final int san_juan_highlighted=0x7f0200d6;
        public static final int san_juan_normal=0x7f0200d7;
        public static final int san_luis_highlighted=0x7f0200d8;
        public static final int san_luis_normal=0x7f0200d9;
        public static final int search_bg=0x7f0200da;
        public static final int section_bkg=0x7f0200db;
        public static final int segment_grey=0x7f0200dc;
        public static final int segment_grey_focus=0x7f0200dd;
        public static final int segment_grey_press=0x7f0200de;
        public static final int segment_radio_grey_left=0x7f0200df;
        public static final int segment_radio_grey_left_focus=0x7f0200e0;
        public static final int segment_radio_grey_left_press=0x7f0200e1;
        public static final int segment_radio_grey_middle=0x7f0200e2;
        public static final int segment_radio_grey_middle_focus=0x7f0200e3;
        public static final int segment_radio_grey_middle_press=0x7f0200e4;
        public static final int segment_radio_grey_right=0x7f0200e5;
        public static final int segment_radio_grey_right_focus=0x7f0200e6;
        public static final int segment_radio_grey_right_press=0x7f0200e7;
        public static final int segment_radio_white_left=0x7f0200e8;
        public static final int segment_radio_white_left_focus=0x7f0200e9;
        public static final int segment_radio_white_left_press=0x7f0200ea;
        public static final int segment_radio_white_middle=0x7f0200eb;
        public static final int segment_radio_white_middle_focus=0x7f0200ec;
        public static final int segment_radio_white_middle_press=0x7f0200ed;
        public static final int segment_radio_white_right=0x7f0200ee;
        public static final int segment_radio_white_right_focus=0x7f0200ef;
        public static final int segment_radio_white_right_press=0x7f0200f0;
        public static final int segment_white=0x7f0200f1;
        public static final int segment_white_focus=0x7f0200f2;
        public static final int share_duanxin_btn_normal=0x7f0200f3;
        public static final int share_duanxin_btn_press=0x7f0200f4;
        public static final int share_pop=0x7f0200f5;
        public static final int share_qq_btn_normal=0x7f0200f6;
        public static final int share_qq_btn_press=0x7f0200f7;
        public static final int share_xinlang_btn_normal=0x7f0200f8;
        public static final int share_xinlang_btn_press=0x7f0200f9;
        public static final int share_youjian_btn_normal=0x7f0200fa;
        public static final int share_youjian_btn_press=0x7f0200fb;
        public static final int title_pic=0x7f0200fc;
        public static final int tool_back_normal=0x7f0200fd;
        public static final int tool_back_press=0x7f0200fe;
        public static final int tool_comment_normal=0x7f0200ff;
        public static final int tool_comment_press=0x7f020100;
        public static final int tool_favorite_none=0x7f020101;
        public static final int tool_favorite_normal=0x7f020102;
        public static final int tool_favorite_press=0x7f020103;
        public static final int tool_free_normal=0x7f020104;
        public static final int tool_free_press=0x7f020105;
        public static final int tool_image_save_normal=0x7f020106;
        public static final int tool_image_save_press=0x7f020107;
        public static final int top_app_btn=0x7f020108;
        public static final int top_back_btn=0x7f020109;
        public static final int top_bg=0x7f02010a;
        public static final int top_menu_bg=0x7f02010b;
        public static final int top_menu_nav_new=0x7f02010c;
        public static final int top_menu_nav_refresh_new=0x7f02010d;
        public static final int top_navi_btn=0x7f02010e;
        public static final int topnav_1=0x7f02010f;
        public static final int updating=0x7f020110;
        public static final int updating_spinner=0x7f020111;
        public static final int weibo_comment_btn=0x7f020112;
        public static final int weibo_transmit_btn=0x7f020113;
        public static final int white_ball=0x7f020114;
        public static final int white_clicked=0x7f020115;
        public static final int white_loading_1=0x7f020116;
        public static final int white_loading_10=0x7f020117;
        public static final int white_loading_11=0x7f020118;
        public static final int white_loading_12=0x7f020119;
        public static final int white_loading_2=0x7f02011a;
        public static final int white_loading_3=0x7f02011b;
        public static final int white_loading_4=0x7f02011c;
        public static final int white_loading_5=0x7f02011d;
        public static final int white_loading_6=0x7f02011e;
        public static final int white_loading_7=0x7f02011f;
        public static final int white_loading_8=0x7f020120;
        public static final int white_loading_9=0x7f020121;
        public static final int xlistview_arrow=0x7f020122;
    }

    public static final class id {
        public static final int LinearLayout1=0x7f0b0005;
        public static final int action_settings=0x7f0b0025;
        public static final int id_carousei_dots_content=0x7f0b000f;
        public static final int id_cateName=0x7f0b0018;
        public static final int id_flash_des=0x7f0b000d;
        public static final int id_fragment_content=0x7f0b0003;
        public static final int id_image=0x7f0b000c;
        public static final int id_item_image1=0x7f0b0019;
        public static final int id_item_text1=0x7f0b001a;
        public static final int id_layout_drawer=0x7f0b0001;
        public static final int id_list_image=0x7f0b0010;
        public static final int id_list_image_2=0x7f0b0016;
        public static final int id_list_image_des=0x7f0b0015;
        public static final int id_list_image_des_2=0x7f0b0017;
        public static final int id_mSlidingMenu=0x7f0b001b;
        public static final int id_mainText=0x7f0b0012;
        public static final int id_readCountText=0x7f0b0014;
        public static final int id_slid_menu=0x7f0b0004;
        public static final int id_slide=0x7f0b0002;
        public static final int id_text_content=0x7f0b0011;
        public static final int id_timeText=0x7f0b0013;
        public static final int id_top=0x7f0b0000;
        public static final int id_topbar_menu=0x7f0b0006;
        public static final int id_topbar_more=0x7f0b0008;
        public static final int id_topbar_title=0x7f0b0007;
        public static final int id_viewPager=0x7f0b000e;
        public static final int id_wait=0x7f0b000a;
        public static final int id_webView=0x7f0b0009;
        public static final int xListView1=0x7f0b000b;
        public static final int xlistview_footer_content=0x7f0b001c;
        public static final int xlistview_footer_hint_textview=0x7f0b001e;
        public static final int xlistview_footer_progressbar=0x7f0b001d;
        public static final int xlistview_header_arrow=0x7f0b0023;
        public static final int xlistview_header_content=0x7f0b001f;
        public static final int xlistview_header_hint_textview=0x7f0b0021;
        public static final int xlistview_header_progressbar=0x7f0b0024;
        public static final int xlistview_header_text=0x7f0b0020;
        public static final int xlistview_header_time=0x7f0b0022;
    }

    public static final class layout {
        public static final int activity_drawer=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int activity_news_list=0x7f030002;
        public static final int activity_slidingmenu=0x7f030003;
        public static final int activity_top_bar=0x7f030004;
        public static final int activity_webview=0x7f030005;
        public static final int fragment_content=0x7f030006;
        public static final int image_view=0x7f030007;
        public static final int item_carousei=0x7f030008;
        public static final int item_list=0x7f030009;
        public static final int item_list_image=0x7f03000a;
        public static final int item_list_video_image=0x7f03000b;
        public static final int item_section_layout=0x7f03000c;
        public static final int item_slide_menu=0x7f03000d;
        public static final int msliding_main_layout=0x7f03000e;
        public static final int xlistview_footer=0x7f03000f;
        public static final int xlistview_header=0x7f030010;
    }

    public static final class anim {

        public static final int push_left_in=0x7f040000;
        public static final int push_left_out=0x7f040001;
        public static final int push_right_in=0x7f040002;
        public static final int push_right_out=0x7f040003;
        public static final int push_up_in=0x7f040004;
    }
    
    public static final class menu {
        public static final int main=0x7f0a0000;
    }

    public static final class array {
        public static final int menu_list=0x7f080000;
    }

    public static final class string {
        public static final int action_settings=0x7f070002;
        public static final int app_name=0x7f070000;
        public static final int getCateFail=0x7f070008;
        public static final int getDataFail=0x7f070007;
        public static final int hello_world=0x7f070001;
        public static final int home_page=0x7f070006;
        public static final int loading_moreValues=0x7f070010;
        public static final int more_info=0x7f070003;
        public static final int read=0x7f070004;
        public static final int success=0x7f070009;
        public static final int time_format=0x7f070005;
        public static final int xlistview_footer_hint_normal=0x7f07000e;
        public static final int xlistview_footer_hint_ready=0x7f07000f;
        public static final int xlistview_header_hint_loading=0x7f07000c;
        public static final int xlistview_header_hint_normal=0x7f07000a;
        public static final int xlistview_header_hint_ready=0x7f07000b;
        public static final int xlistview_header_last_time=0x7f07000d;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
        public static final int carousei_cursor_height=0x7f06000f;
        public static final int carousei_cursor_layout_width=0x7f060010;
        public static final int carousei_height=0x7f06000e;
        public static final int footer_height=0x7f060018;
        public static final int footer_padding=0x7f060019;
        public static final int header_height=0x7f060017;
        public static final int item_height=0x7f060013;
        public static final int item_image_height=0x7f060012;
        public static final int item_image_width=0x7f060011;
        public static final int item_list_image_height=0x7f060014;
        public static final int item_list_image_width=0x7f060015;
        public static final int item_list_section_height=0x7f060016;
        public static final int largeText=0x7f06000d;
        public static final int mediumText=0x7f06000c;
        public static final int mid_margin=0x7f060002;
        public static final int sliding_menu_horizontal_width=0x7f060007;
        public static final int sliding_menu_img=0x7f060009;
        public static final int sliding_menu_pading=0x7f060008;
        public static final int smallText=0x7f06000b;
        public static final int statusBarHeight=0x7f06000a;
        public static final int topbar_horizontal_width=0x7f060006;
        public static final int topbar_vertical_height=0x7f060004;
        public static final int topbar_vertical_height_version_low=0x7f060005;
    }

    public static final class color {
        public static final int accent=0x7f050003;
        public static final int alphaGray=0x7f05000b;
        public static final int alphaGray_2=0x7f05000d;
        public static final int divider=0x7f050007;
        public static final int gray=0x7f05000a;
        public static final int grayShade=0x7f05000c;
        public static final int icons=0x7f050006;
        public static final int primary=0x7f050000;
        public static final int primary_dark=0x7f050001;
        public static final int primary_light=0x7f050002;
        public static final int primary_text=0x7f050004;
        public static final int secondary_text=0x7f050005;
        public static final int transparent=0x7f050009;
        public static final int white=0x7f050008;
    }

    public static final class style {

        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090001;
        public static final int TranslucentTheme=0x7f090002;
    }
    public static final class styleable {

        public static final int[] SlidingMenu = { 0x7f010000 };
        public static final int SlidingMenu_rightPadding = 0;
    };
}
