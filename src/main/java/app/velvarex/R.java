package app.velvarex;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int abs1=0x7f020000;
        public static final int abs2=0x7f020001;
        public static final int abs3=0x7f020002;
        public static final int abs4=0x7f020003;
        public static final int abs5=0x7f020004;
        public static final int abs6=0x7f020005;
        public static final int abs7=0x7f020006;
        public static final int aqa=0x7f020007;
        public static final int aqua2=0x7f020008;
        public static final int aquacircl=0x7f020009;
        public static final int auqabtn=0x7f02000a;
        public static final int blaksd=0x7f02000b;
        public static final int blueshade=0x7f02000c;
        public static final int bluwhitwshade=0x7f02000d;
        public static final int dark1=0x7f02000e;
        public static final int darkshade=0x7f02000f;
        public static final int greenshade2=0x7f020010;
        public static final int greyshade3=0x7f020011;
        public static final int ic_action_search=0x7f020012;
        public static final int ic_launcher=0x7f020013;
        public static final int velvarex512x512=0x7f020014;
        public static final int listline=0x7f020015;
        public static final int liteshade=0x7f020016;
        public static final int shade1=0x7f020017;
        public static final int timmericon=0x7f020018;
    }
    public static final class id {
        public static final int Projecttext=0x7f07001b;
        public static final int Projecttitle=0x7f07000e;
        public static final int backbtn=0x7f070021;
        public static final int btn=0x7f070008;
        public static final int create=0x7f07000c;
        public static final int delete=0x7f07001a;
        public static final int ed1=0x7f07001c;
        public static final int ed2=0x7f07001d;
        public static final int ed3=0x7f07001e;
        public static final int ed4=0x7f07001f;
        public static final int ed5=0x7f070020;
        public static final int menu_settings=0x7f070022;
        public static final int newProject=0x7f070009;
        public static final int newProjectlist=0x7f070003;
        public static final int newprojectname=0x7f07000a;
        public static final int projectList=0x7f070000;
        public static final int projectListView=0x7f070002;
        public static final int projectTitle=0x7f070004;
        public static final int projectnames=0x7f070001;
        public static final int save=0x7f070019;
        public static final int service1=0x7f070015;
        public static final int service2=0x7f070017;
        public static final int servicetime1a=0x7f070016;
        public static final int servicetime2a=0x7f070018;
        public static final int timeEdit1=0x7f070005;
        public static final int timeEdit2=0x7f070006;
        public static final int timeEdit3=0x7f070007;
        public static final int timpt1=0x7f07000f;
        public static final int timpt2=0x7f070011;
        public static final int timpt3=0x7f070013;
        public static final int timval1=0x7f070010;
        public static final int timval2=0x7f070012;
        public static final int timval3=0x7f070014;
        public static final int toast_layout_root=0x7f07000b;
        public static final int txtlabelforlist=0x7f07000d;
    }
    public static final class layout {
        public static final int activity_list=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int activity_new_project=0x7f030002;
        public static final int activity_text=0x7f030003;
        public static final int activity_timedetails=0x7f030004;
        public static final int show_timmerdetails=0x7f030005;
    }
    public static final class menu {
        public static final int activity_list=0x7f060000;
        public static final int activity_main=0x7f060001;
        public static final int activity_new_project=0x7f060002;
        public static final int activity_timedetails=0x7f060003;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int hello_world=0x7f040001;
        public static final int menu_settings=0x7f040002;
        public static final int title_activity_list=0x7f040005;
        public static final int title_activity_main=0x7f040003;
        public static final int title_activity_new_project=0x7f040006;
        public static final int title_activity_timedetails=0x7f040004;
    }
    public static final class style {
        public static final int AppTheme=0x7f050000;
    }
}
