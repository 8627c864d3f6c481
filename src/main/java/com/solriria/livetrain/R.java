package com.solriria.livetrain;

public final class R {
  private R() {}

  public static final class anim {
    public static final int animation_off = 0x7f02000c;

    public static final int animation_off_exit = 0x7f02000d;

    public static final int animation_on = 0x7f02000e;

    public static final int animation_on_exit = 0x7f02000f;

    public static final int bounce = 0x7f020010;

    public static final int btn_press = 0x7f020017;

    public static final int cycle_5 = 0x7f02001e;

    public static final int fade_in = 0x7f020023;

    public static final int fade_out = 0x7f020024;

    public static final int fadeout = 0x7f020025;

    public static final int pulse = 0x7f020038;

    public static final int pulse_txt = 0x7f020039;

    public static final int shake = 0x7f02003a;

    public static final int slide_in_bottom = 0x7f02003b;

    public static final int slide_in_left = 0x7f02003c;

    public static final int slide_in_right = 0x7f02003d;

    public static final int slide_out_left = 0x7f02003e;

    public static final int slide_out_right = 0x7f02003f;

    public static final int zoom_in = 0x7f020040;

    public static final int zoom_out = 0x7f020041;

    private anim() {}
  }

  public static final class array {
    public static final int class_arrayValues = 0x7f030002;

    public static final int class_arrays = 0x7f030003;

    public static final int names = 0x7f030004;

    private array() {}
  }

  public static final class attr {
    public static final int gnt_template_type = 0x7f040272;

    public static final int timeline_alignment = 0x7f040529;

    public static final int timeline_drawInternal = 0x7f04052a;

    public static final int timeline_indicatorColor = 0x7f04052b;

    public static final int timeline_indicatorSize = 0x7f04052c;

    public static final int timeline_internalColor = 0x7f04052d;

    public static final int timeline_internalDrawable = 0x7f04052e;

    public static final int timeline_internalPadding = 0x7f04052f;

    public static final int timeline_lineColor = 0x7f040530;

    public static final int timeline_lineStyle = 0x7f040531;

    public static final int timeline_lineWidth = 0x7f040532;

    public static final int timeline_type = 0x7f040533;

    private attr() {}
  }

  public static final class bool {
    public static final int default_drawInternal = 0x7f050002;

    private bool() {}
  }

  public static final class color {
    public static final int Black = 0x7f060000;

    public static final int adstext = 0x7f06001c;

    public static final int bg_color = 0x7f060041;

    public static final int black = 0x7f060042;

    public static final int black1 = 0x7f060043;

    public static final int blackads = 0x7f060044;

    public static final int colorAccent = 0x7f060055;

    public static final int colorPrimary = 0x7f060056;

    public static final int colorPrimaryDark = 0x7f060057;

    public static final int colorlight = 0x7f060058;

    public static final int colorlightdark = 0x7f060059;

    public static final int darkBlue = 0x7f060076;

    public static final int darkGray = 0x7f060077;

    public static final int defaultTextColor = 0x7f060078;

    public static final int dsb_disabled_color = 0x7f0600a3;

    public static final int dsb_progress_color = 0x7f0600a4;

    public static final int dsb_ripple_color_focused = 0x7f0600a5;

    public static final int dsb_ripple_color_pressed = 0x7f0600a6;

    public static final int dsb_track_color = 0x7f0600a7;

    public static final int errorColor = 0x7f0600a8;

    public static final int gnt_ad_green = 0x7f0600ad;

    public static final int gnt_black = 0x7f0600ae;

    public static final int gnt_blue = 0x7f0600af;

    public static final int gnt_gray = 0x7f0600b0;

    public static final int gnt_green = 0x7f0600b1;

    public static final int gnt_outline = 0x7f0600b2;

    public static final int gnt_red = 0x7f0600b3;

    public static final int gnt_test_background_color = 0x7f0600b4;

    public static final int gnt_test_background_color_2 = 0x7f0600b5;

    public static final int gnt_white = 0x7f0600b6;

    public static final int green = 0x7f0600b7;

    public static final int hyperlink = 0x7f0600ba;

    public static final int infoColor = 0x7f0600bb;

    public static final int lightGray = 0x7f0600bc;

    public static final int light_gray = 0x7f0600bd;

    public static final int mediumGray = 0x7f060312;

    public static final int mediumGray3 = 0x7f060313;

    public static final int normalColor = 0x7f06034b;

    public static final int primary = 0x7f06034f;

    public static final int primary_dark = 0x7f060350;

    public static final int primarymain = 0x7f060359;

    public static final int red = 0x7f06035a;

    public static final int successColor = 0x7f060361;

    public static final int text_subheading = 0x7f060368;

    public static final int transparent = 0x7f06036b;

    public static final int ultraDarkGray = 0x7f06036c;

    public static final int ultraLightGray_Lowlight = 0x7f06036d;

    public static final int ultraLightGray_UltraLowlight = 0x7f06036e;

    public static final int ultraUltraLightGray = 0x7f06036f;

    public static final int verylightRed = 0x7f060370;

    public static final int vlightBlue = 0x7f060371;

    public static final int warningColor = 0x7f060372;

    public static final int white = 0x7f060373;

    private color() {}
  }

  public static final class dimen {
    public static final int _100sdp = 0x7f070000;

    public static final int _101sdp = 0x7f070001;

    public static final int _102sdp = 0x7f070002;

    public static final int _103sdp = 0x7f070003;

    public static final int _104sdp = 0x7f070004;

    public static final int _105sdp = 0x7f070005;

    public static final int _106sdp = 0x7f070006;

    public static final int _107sdp = 0x7f070007;

    public static final int _108sdp = 0x7f070008;

    public static final int _109sdp = 0x7f070009;

    public static final int _10sdp = 0x7f07000a;

    public static final int _110sdp = 0x7f07000b;

    public static final int _111sdp = 0x7f07000c;

    public static final int _112sdp = 0x7f07000d;

    public static final int _113sdp = 0x7f07000e;

    public static final int _114sdp = 0x7f07000f;

    public static final int _115sdp = 0x7f070010;

    public static final int _116sdp = 0x7f070011;

    public static final int _117sdp = 0x7f070012;

    public static final int _118sdp = 0x7f070013;

    public static final int _119sdp = 0x7f070014;

    public static final int _11sdp = 0x7f070015;

    public static final int _120sdp = 0x7f070016;

    public static final int _121sdp = 0x7f070017;

    public static final int _122sdp = 0x7f070018;

    public static final int _123sdp = 0x7f070019;

    public static final int _124sdp = 0x7f07001a;

    public static final int _125sdp = 0x7f07001b;

    public static final int _126sdp = 0x7f07001c;

    public static final int _127sdp = 0x7f07001d;

    public static final int _128sdp = 0x7f07001e;

    public static final int _129sdp = 0x7f07001f;

    public static final int _12sdp = 0x7f070020;

    public static final int _130sdp = 0x7f070021;

    public static final int _131sdp = 0x7f070022;

    public static final int _132sdp = 0x7f070023;

    public static final int _133sdp = 0x7f070024;

    public static final int _134sdp = 0x7f070025;

    public static final int _135sdp = 0x7f070026;

    public static final int _136sdp = 0x7f070027;

    public static final int _137sdp = 0x7f070028;

    public static final int _138sdp = 0x7f070029;

    public static final int _139sdp = 0x7f07002a;

    public static final int _13sdp = 0x7f07002b;

    public static final int _140sdp = 0x7f07002c;

    public static final int _141sdp = 0x7f07002d;

    public static final int _142sdp = 0x7f07002e;

    public static final int _143sdp = 0x7f07002f;

    public static final int _144sdp = 0x7f070030;

    public static final int _145sdp = 0x7f070031;

    public static final int _146sdp = 0x7f070032;

    public static final int _147sdp = 0x7f070033;

    public static final int _148sdp = 0x7f070034;

    public static final int _149sdp = 0x7f070035;

    public static final int _14sdp = 0x7f070036;

    public static final int _150sdp = 0x7f070037;

    public static final int _151sdp = 0x7f070038;

    public static final int _152sdp = 0x7f070039;

    public static final int _153sdp = 0x7f07003a;

    public static final int _154sdp = 0x7f07003b;

    public static final int _155sdp = 0x7f07003c;

    public static final int _156sdp = 0x7f07003d;

    public static final int _157sdp = 0x7f07003e;

    public static final int _158sdp = 0x7f07003f;

    public static final int _159sdp = 0x7f070040;

    public static final int _15sdp = 0x7f070041;

    public static final int _160sdp = 0x7f070042;

    public static final int _161sdp = 0x7f070043;

    public static final int _162sdp = 0x7f070044;

    public static final int _163sdp = 0x7f070045;

    public static final int _164sdp = 0x7f070046;

    public static final int _165sdp = 0x7f070047;

    public static final int _166sdp = 0x7f070048;

    public static final int _167sdp = 0x7f070049;

    public static final int _168sdp = 0x7f07004a;

    public static final int _169sdp = 0x7f07004b;

    public static final int _16sdp = 0x7f07004c;

    public static final int _170sdp = 0x7f07004d;

    public static final int _171sdp = 0x7f07004e;

    public static final int _172sdp = 0x7f07004f;

    public static final int _173sdp = 0x7f070050;

    public static final int _174sdp = 0x7f070051;

    public static final int _175sdp = 0x7f070052;

    public static final int _176sdp = 0x7f070053;

    public static final int _177sdp = 0x7f070054;

    public static final int _178sdp = 0x7f070055;

    public static final int _179sdp = 0x7f070056;

    public static final int _17sdp = 0x7f070057;

    public static final int _180sdp = 0x7f070058;

    public static final int _181sdp = 0x7f070059;

    public static final int _182sdp = 0x7f07005a;

    public static final int _183sdp = 0x7f07005b;

    public static final int _184sdp = 0x7f07005c;

    public static final int _185sdp = 0x7f07005d;

    public static final int _186sdp = 0x7f07005e;

    public static final int _187sdp = 0x7f07005f;

    public static final int _188sdp = 0x7f070060;

    public static final int _189sdp = 0x7f070061;

    public static final int _18sdp = 0x7f070062;

    public static final int _190sdp = 0x7f070063;

    public static final int _191sdp = 0x7f070064;

    public static final int _192sdp = 0x7f070065;

    public static final int _193sdp = 0x7f070066;

    public static final int _194sdp = 0x7f070067;

    public static final int _195sdp = 0x7f070068;

    public static final int _196sdp = 0x7f070069;

    public static final int _197sdp = 0x7f07006a;

    public static final int _198sdp = 0x7f07006b;

    public static final int _199sdp = 0x7f07006c;

    public static final int _19sdp = 0x7f07006d;

    public static final int _1sdp = 0x7f07006e;

    public static final int _200sdp = 0x7f07006f;

    public static final int _201sdp = 0x7f070070;

    public static final int _202sdp = 0x7f070071;

    public static final int _203sdp = 0x7f070072;

    public static final int _204sdp = 0x7f070073;

    public static final int _205sdp = 0x7f070074;

    public static final int _206sdp = 0x7f070075;

    public static final int _207sdp = 0x7f070076;

    public static final int _208sdp = 0x7f070077;

    public static final int _209sdp = 0x7f070078;

    public static final int _20sdp = 0x7f070079;

    public static final int _210sdp = 0x7f07007a;

    public static final int _211sdp = 0x7f07007b;

    public static final int _212sdp = 0x7f07007c;

    public static final int _213sdp = 0x7f07007d;

    public static final int _214sdp = 0x7f07007e;

    public static final int _215sdp = 0x7f07007f;

    public static final int _216sdp = 0x7f070080;

    public static final int _217sdp = 0x7f070081;

    public static final int _218sdp = 0x7f070082;

    public static final int _219sdp = 0x7f070083;

    public static final int _21sdp = 0x7f070084;

    public static final int _220sdp = 0x7f070085;

    public static final int _221sdp = 0x7f070086;

    public static final int _222sdp = 0x7f070087;

    public static final int _223sdp = 0x7f070088;

    public static final int _224sdp = 0x7f070089;

    public static final int _225sdp = 0x7f07008a;

    public static final int _226sdp = 0x7f07008b;

    public static final int _227sdp = 0x7f07008c;

    public static final int _228sdp = 0x7f07008d;

    public static final int _229sdp = 0x7f07008e;

    public static final int _22sdp = 0x7f07008f;

    public static final int _230sdp = 0x7f070090;

    public static final int _231sdp = 0x7f070091;

    public static final int _232sdp = 0x7f070092;

    public static final int _233sdp = 0x7f070093;

    public static final int _234sdp = 0x7f070094;

    public static final int _235sdp = 0x7f070095;

    public static final int _236sdp = 0x7f070096;

    public static final int _237sdp = 0x7f070097;

    public static final int _238sdp = 0x7f070098;

    public static final int _239sdp = 0x7f070099;

    public static final int _23sdp = 0x7f07009a;

    public static final int _240sdp = 0x7f07009b;

    public static final int _241sdp = 0x7f07009c;

    public static final int _242sdp = 0x7f07009d;

    public static final int _243sdp = 0x7f07009e;

    public static final int _244sdp = 0x7f07009f;

    public static final int _245sdp = 0x7f0700a0;

    public static final int _246sdp = 0x7f0700a1;

    public static final int _247sdp = 0x7f0700a2;

    public static final int _248sdp = 0x7f0700a3;

    public static final int _249sdp = 0x7f0700a4;

    public static final int _24sdp = 0x7f0700a5;

    public static final int _250sdp = 0x7f0700a6;

    public static final int _251sdp = 0x7f0700a7;

    public static final int _252sdp = 0x7f0700a8;

    public static final int _253sdp = 0x7f0700a9;

    public static final int _254sdp = 0x7f0700aa;

    public static final int _255sdp = 0x7f0700ab;

    public static final int _256sdp = 0x7f0700ac;

    public static final int _257sdp = 0x7f0700ad;

    public static final int _258sdp = 0x7f0700ae;

    public static final int _259sdp = 0x7f0700af;

    public static final int _25sdp = 0x7f0700b0;

    public static final int _260sdp = 0x7f0700b1;

    public static final int _261sdp = 0x7f0700b2;

    public static final int _262sdp = 0x7f0700b3;

    public static final int _263sdp = 0x7f0700b4;

    public static final int _264sdp = 0x7f0700b5;

    public static final int _265sdp = 0x7f0700b6;

    public static final int _266sdp = 0x7f0700b7;

    public static final int _267sdp = 0x7f0700b8;

    public static final int _268sdp = 0x7f0700b9;

    public static final int _269sdp = 0x7f0700ba;

    public static final int _26sdp = 0x7f0700bb;

    public static final int _270sdp = 0x7f0700bc;

    public static final int _271sdp = 0x7f0700bd;

    public static final int _272sdp = 0x7f0700be;

    public static final int _273sdp = 0x7f0700bf;

    public static final int _274sdp = 0x7f0700c0;

    public static final int _275sdp = 0x7f0700c1;

    public static final int _276sdp = 0x7f0700c2;

    public static final int _277sdp = 0x7f0700c3;

    public static final int _278sdp = 0x7f0700c4;

    public static final int _279sdp = 0x7f0700c5;

    public static final int _27sdp = 0x7f0700c6;

    public static final int _280sdp = 0x7f0700c7;

    public static final int _281sdp = 0x7f0700c8;

    public static final int _282sdp = 0x7f0700c9;

    public static final int _283sdp = 0x7f0700ca;

    public static final int _284sdp = 0x7f0700cb;

    public static final int _285sdp = 0x7f0700cc;

    public static final int _286sdp = 0x7f0700cd;

    public static final int _287sdp = 0x7f0700ce;

    public static final int _288sdp = 0x7f0700cf;

    public static final int _289sdp = 0x7f0700d0;

    public static final int _28sdp = 0x7f0700d1;

    public static final int _290sdp = 0x7f0700d2;

    public static final int _291sdp = 0x7f0700d3;

    public static final int _292sdp = 0x7f0700d4;

    public static final int _293sdp = 0x7f0700d5;

    public static final int _294sdp = 0x7f0700d6;

    public static final int _295sdp = 0x7f0700d7;

    public static final int _296sdp = 0x7f0700d8;

    public static final int _297sdp = 0x7f0700d9;

    public static final int _298sdp = 0x7f0700da;

    public static final int _299sdp = 0x7f0700db;

    public static final int _29sdp = 0x7f0700dc;

    public static final int _2sdp = 0x7f0700dd;

    public static final int _300sdp = 0x7f0700de;

    public static final int _301sdp = 0x7f0700df;

    public static final int _302sdp = 0x7f0700e0;

    public static final int _303sdp = 0x7f0700e1;

    public static final int _304sdp = 0x7f0700e2;

    public static final int _305sdp = 0x7f0700e3;

    public static final int _306sdp = 0x7f0700e4;

    public static final int _307sdp = 0x7f0700e5;

    public static final int _308sdp = 0x7f0700e6;

    public static final int _309sdp = 0x7f0700e7;

    public static final int _30sdp = 0x7f0700e8;

    public static final int _310sdp = 0x7f0700e9;

    public static final int _311sdp = 0x7f0700ea;

    public static final int _312sdp = 0x7f0700eb;

    public static final int _313sdp = 0x7f0700ec;

    public static final int _314sdp = 0x7f0700ed;

    public static final int _315sdp = 0x7f0700ee;

    public static final int _316sdp = 0x7f0700ef;

    public static final int _317sdp = 0x7f0700f0;

    public static final int _318sdp = 0x7f0700f1;

    public static final int _319sdp = 0x7f0700f2;

    public static final int _31sdp = 0x7f0700f3;

    public static final int _320sdp = 0x7f0700f4;

    public static final int _321sdp = 0x7f0700f5;

    public static final int _322sdp = 0x7f0700f6;

    public static final int _323sdp = 0x7f0700f7;

    public static final int _324sdp = 0x7f0700f8;

    public static final int _325sdp = 0x7f0700f9;

    public static final int _326sdp = 0x7f0700fa;

    public static final int _327sdp = 0x7f0700fb;

    public static final int _328sdp = 0x7f0700fc;

    public static final int _329sdp = 0x7f0700fd;

    public static final int _32sdp = 0x7f0700fe;

    public static final int _330sdp = 0x7f0700ff;

    public static final int _331sdp = 0x7f070100;

    public static final int _332sdp = 0x7f070101;

    public static final int _333sdp = 0x7f070102;

    public static final int _334sdp = 0x7f070103;

    public static final int _335sdp = 0x7f070104;

    public static final int _336sdp = 0x7f070105;

    public static final int _337sdp = 0x7f070106;

    public static final int _338sdp = 0x7f070107;

    public static final int _339sdp = 0x7f070108;

    public static final int _33sdp = 0x7f070109;

    public static final int _340sdp = 0x7f07010a;

    public static final int _341sdp = 0x7f07010b;

    public static final int _342sdp = 0x7f07010c;

    public static final int _343sdp = 0x7f07010d;

    public static final int _344sdp = 0x7f07010e;

    public static final int _345sdp = 0x7f07010f;

    public static final int _346sdp = 0x7f070110;

    public static final int _347sdp = 0x7f070111;

    public static final int _348sdp = 0x7f070112;

    public static final int _349sdp = 0x7f070113;

    public static final int _34sdp = 0x7f070114;

    public static final int _350sdp = 0x7f070115;

    public static final int _351sdp = 0x7f070116;

    public static final int _352sdp = 0x7f070117;

    public static final int _353sdp = 0x7f070118;

    public static final int _354sdp = 0x7f070119;

    public static final int _355sdp = 0x7f07011a;

    public static final int _356sdp = 0x7f07011b;

    public static final int _357sdp = 0x7f07011c;

    public static final int _358sdp = 0x7f07011d;

    public static final int _359sdp = 0x7f07011e;

    public static final int _35sdp = 0x7f07011f;

    public static final int _360sdp = 0x7f070120;

    public static final int _361sdp = 0x7f070121;

    public static final int _362sdp = 0x7f070122;

    public static final int _363sdp = 0x7f070123;

    public static final int _364sdp = 0x7f070124;

    public static final int _365sdp = 0x7f070125;

    public static final int _366sdp = 0x7f070126;

    public static final int _367sdp = 0x7f070127;

    public static final int _368sdp = 0x7f070128;

    public static final int _369sdp = 0x7f070129;

    public static final int _36sdp = 0x7f07012a;

    public static final int _370sdp = 0x7f07012b;

    public static final int _371sdp = 0x7f07012c;

    public static final int _372sdp = 0x7f07012d;

    public static final int _373sdp = 0x7f07012e;

    public static final int _374sdp = 0x7f07012f;

    public static final int _375sdp = 0x7f070130;

    public static final int _376sdp = 0x7f070131;

    public static final int _377sdp = 0x7f070132;

    public static final int _378sdp = 0x7f070133;

    public static final int _379sdp = 0x7f070134;

    public static final int _37sdp = 0x7f070135;

    public static final int _380sdp = 0x7f070136;

    public static final int _381sdp = 0x7f070137;

    public static final int _382sdp = 0x7f070138;

    public static final int _383sdp = 0x7f070139;

    public static final int _384sdp = 0x7f07013a;

    public static final int _385sdp = 0x7f07013b;

    public static final int _386sdp = 0x7f07013c;

    public static final int _387sdp = 0x7f07013d;

    public static final int _388sdp = 0x7f07013e;

    public static final int _389sdp = 0x7f07013f;

    public static final int _38sdp = 0x7f070140;

    public static final int _390sdp = 0x7f070141;

    public static final int _391sdp = 0x7f070142;

    public static final int _392sdp = 0x7f070143;

    public static final int _393sdp = 0x7f070144;

    public static final int _394sdp = 0x7f070145;

    public static final int _395sdp = 0x7f070146;

    public static final int _396sdp = 0x7f070147;

    public static final int _397sdp = 0x7f070148;

    public static final int _398sdp = 0x7f070149;

    public static final int _399sdp = 0x7f07014a;

    public static final int _39sdp = 0x7f07014b;

    public static final int _3sdp = 0x7f07014c;

    public static final int _400sdp = 0x7f07014d;

    public static final int _401sdp = 0x7f07014e;

    public static final int _402sdp = 0x7f07014f;

    public static final int _403sdp = 0x7f070150;

    public static final int _404sdp = 0x7f070151;

    public static final int _405sdp = 0x7f070152;

    public static final int _406sdp = 0x7f070153;

    public static final int _407sdp = 0x7f070154;

    public static final int _408sdp = 0x7f070155;

    public static final int _409sdp = 0x7f070156;

    public static final int _40sdp = 0x7f070157;

    public static final int _410sdp = 0x7f070158;

    public static final int _411sdp = 0x7f070159;

    public static final int _412sdp = 0x7f07015a;

    public static final int _413sdp = 0x7f07015b;

    public static final int _414sdp = 0x7f07015c;

    public static final int _415sdp = 0x7f07015d;

    public static final int _416sdp = 0x7f07015e;

    public static final int _417sdp = 0x7f07015f;

    public static final int _418sdp = 0x7f070160;

    public static final int _419sdp = 0x7f070161;

    public static final int _41sdp = 0x7f070162;

    public static final int _420sdp = 0x7f070163;

    public static final int _421sdp = 0x7f070164;

    public static final int _422sdp = 0x7f070165;

    public static final int _423sdp = 0x7f070166;

    public static final int _424sdp = 0x7f070167;

    public static final int _425sdp = 0x7f070168;

    public static final int _426sdp = 0x7f070169;

    public static final int _427sdp = 0x7f07016a;

    public static final int _428sdp = 0x7f07016b;

    public static final int _429sdp = 0x7f07016c;

    public static final int _42sdp = 0x7f07016d;

    public static final int _430sdp = 0x7f07016e;

    public static final int _431sdp = 0x7f07016f;

    public static final int _432sdp = 0x7f070170;

    public static final int _433sdp = 0x7f070171;

    public static final int _434sdp = 0x7f070172;

    public static final int _435sdp = 0x7f070173;

    public static final int _436sdp = 0x7f070174;

    public static final int _437sdp = 0x7f070175;

    public static final int _438sdp = 0x7f070176;

    public static final int _439sdp = 0x7f070177;

    public static final int _43sdp = 0x7f070178;

    public static final int _440sdp = 0x7f070179;

    public static final int _441sdp = 0x7f07017a;

    public static final int _442sdp = 0x7f07017b;

    public static final int _443sdp = 0x7f07017c;

    public static final int _444sdp = 0x7f07017d;

    public static final int _445sdp = 0x7f07017e;

    public static final int _446sdp = 0x7f07017f;

    public static final int _447sdp = 0x7f070180;

    public static final int _448sdp = 0x7f070181;

    public static final int _449sdp = 0x7f070182;

    public static final int _44sdp = 0x7f070183;

    public static final int _450sdp = 0x7f070184;

    public static final int _451sdp = 0x7f070185;

    public static final int _452sdp = 0x7f070186;

    public static final int _453sdp = 0x7f070187;

    public static final int _454sdp = 0x7f070188;

    public static final int _455sdp = 0x7f070189;

    public static final int _456sdp = 0x7f07018a;

    public static final int _457sdp = 0x7f07018b;

    public static final int _458sdp = 0x7f07018c;

    public static final int _459sdp = 0x7f07018d;

    public static final int _45sdp = 0x7f07018e;

    public static final int _460sdp = 0x7f07018f;

    public static final int _461sdp = 0x7f070190;

    public static final int _462sdp = 0x7f070191;

    public static final int _463sdp = 0x7f070192;

    public static final int _464sdp = 0x7f070193;

    public static final int _465sdp = 0x7f070194;

    public static final int _466sdp = 0x7f070195;

    public static final int _467sdp = 0x7f070196;

    public static final int _468sdp = 0x7f070197;

    public static final int _469sdp = 0x7f070198;

    public static final int _46sdp = 0x7f070199;

    public static final int _470sdp = 0x7f07019a;

    public static final int _471sdp = 0x7f07019b;

    public static final int _472sdp = 0x7f07019c;

    public static final int _473sdp = 0x7f07019d;

    public static final int _474sdp = 0x7f07019e;

    public static final int _475sdp = 0x7f07019f;

    public static final int _476sdp = 0x7f0701a0;

    public static final int _477sdp = 0x7f0701a1;

    public static final int _478sdp = 0x7f0701a2;

    public static final int _479sdp = 0x7f0701a3;

    public static final int _47sdp = 0x7f0701a4;

    public static final int _480sdp = 0x7f0701a5;

    public static final int _481sdp = 0x7f0701a6;

    public static final int _482sdp = 0x7f0701a7;

    public static final int _483sdp = 0x7f0701a8;

    public static final int _484sdp = 0x7f0701a9;

    public static final int _485sdp = 0x7f0701aa;

    public static final int _486sdp = 0x7f0701ab;

    public static final int _487sdp = 0x7f0701ac;

    public static final int _488sdp = 0x7f0701ad;

    public static final int _489sdp = 0x7f0701ae;

    public static final int _48sdp = 0x7f0701af;

    public static final int _490sdp = 0x7f0701b0;

    public static final int _491sdp = 0x7f0701b1;

    public static final int _492sdp = 0x7f0701b2;

    public static final int _493sdp = 0x7f0701b3;

    public static final int _494sdp = 0x7f0701b4;

    public static final int _495sdp = 0x7f0701b5;

    public static final int _496sdp = 0x7f0701b6;

    public static final int _497sdp = 0x7f0701b7;

    public static final int _498sdp = 0x7f0701b8;

    public static final int _499sdp = 0x7f0701b9;

    public static final int _49sdp = 0x7f0701ba;

    public static final int _4sdp = 0x7f0701bb;

    public static final int _500sdp = 0x7f0701bc;

    public static final int _501sdp = 0x7f0701bd;

    public static final int _502sdp = 0x7f0701be;

    public static final int _503sdp = 0x7f0701bf;

    public static final int _504sdp = 0x7f0701c0;

    public static final int _505sdp = 0x7f0701c1;

    public static final int _506sdp = 0x7f0701c2;

    public static final int _507sdp = 0x7f0701c3;

    public static final int _508sdp = 0x7f0701c4;

    public static final int _509sdp = 0x7f0701c5;

    public static final int _50sdp = 0x7f0701c6;

    public static final int _510sdp = 0x7f0701c7;

    public static final int _511sdp = 0x7f0701c8;

    public static final int _512sdp = 0x7f0701c9;

    public static final int _513sdp = 0x7f0701ca;

    public static final int _514sdp = 0x7f0701cb;

    public static final int _515sdp = 0x7f0701cc;

    public static final int _516sdp = 0x7f0701cd;

    public static final int _517sdp = 0x7f0701ce;

    public static final int _518sdp = 0x7f0701cf;

    public static final int _519sdp = 0x7f0701d0;

    public static final int _51sdp = 0x7f0701d1;

    public static final int _520sdp = 0x7f0701d2;

    public static final int _521sdp = 0x7f0701d3;

    public static final int _522sdp = 0x7f0701d4;

    public static final int _523sdp = 0x7f0701d5;

    public static final int _524sdp = 0x7f0701d6;

    public static final int _525sdp = 0x7f0701d7;

    public static final int _526sdp = 0x7f0701d8;

    public static final int _527sdp = 0x7f0701d9;

    public static final int _528sdp = 0x7f0701da;

    public static final int _529sdp = 0x7f0701db;

    public static final int _52sdp = 0x7f0701dc;

    public static final int _530sdp = 0x7f0701dd;

    public static final int _531sdp = 0x7f0701de;

    public static final int _532sdp = 0x7f0701df;

    public static final int _533sdp = 0x7f0701e0;

    public static final int _534sdp = 0x7f0701e1;

    public static final int _535sdp = 0x7f0701e2;

    public static final int _536sdp = 0x7f0701e3;

    public static final int _537sdp = 0x7f0701e4;

    public static final int _538sdp = 0x7f0701e5;

    public static final int _539sdp = 0x7f0701e6;

    public static final int _53sdp = 0x7f0701e7;

    public static final int _540sdp = 0x7f0701e8;

    public static final int _541sdp = 0x7f0701e9;

    public static final int _542sdp = 0x7f0701ea;

    public static final int _543sdp = 0x7f0701eb;

    public static final int _544sdp = 0x7f0701ec;

    public static final int _545sdp = 0x7f0701ed;

    public static final int _546sdp = 0x7f0701ee;

    public static final int _547sdp = 0x7f0701ef;

    public static final int _548sdp = 0x7f0701f0;

    public static final int _549sdp = 0x7f0701f1;

    public static final int _54sdp = 0x7f0701f2;

    public static final int _550sdp = 0x7f0701f3;

    public static final int _551sdp = 0x7f0701f4;

    public static final int _552sdp = 0x7f0701f5;

    public static final int _553sdp = 0x7f0701f6;

    public static final int _554sdp = 0x7f0701f7;

    public static final int _555sdp = 0x7f0701f8;

    public static final int _556sdp = 0x7f0701f9;

    public static final int _557sdp = 0x7f0701fa;

    public static final int _558sdp = 0x7f0701fb;

    public static final int _559sdp = 0x7f0701fc;

    public static final int _55sdp = 0x7f0701fd;

    public static final int _560sdp = 0x7f0701fe;

    public static final int _561sdp = 0x7f0701ff;

    public static final int _562sdp = 0x7f070200;

    public static final int _563sdp = 0x7f070201;

    public static final int _564sdp = 0x7f070202;

    public static final int _565sdp = 0x7f070203;

    public static final int _566sdp = 0x7f070204;

    public static final int _567sdp = 0x7f070205;

    public static final int _568sdp = 0x7f070206;

    public static final int _569sdp = 0x7f070207;

    public static final int _56sdp = 0x7f070208;

    public static final int _570sdp = 0x7f070209;

    public static final int _571sdp = 0x7f07020a;

    public static final int _572sdp = 0x7f07020b;

    public static final int _573sdp = 0x7f07020c;

    public static final int _574sdp = 0x7f07020d;

    public static final int _575sdp = 0x7f07020e;

    public static final int _576sdp = 0x7f07020f;

    public static final int _577sdp = 0x7f070210;

    public static final int _578sdp = 0x7f070211;

    public static final int _579sdp = 0x7f070212;

    public static final int _57sdp = 0x7f070213;

    public static final int _580sdp = 0x7f070214;

    public static final int _581sdp = 0x7f070215;

    public static final int _582sdp = 0x7f070216;

    public static final int _583sdp = 0x7f070217;

    public static final int _584sdp = 0x7f070218;

    public static final int _585sdp = 0x7f070219;

    public static final int _586sdp = 0x7f07021a;

    public static final int _587sdp = 0x7f07021b;

    public static final int _588sdp = 0x7f07021c;

    public static final int _589sdp = 0x7f07021d;

    public static final int _58sdp = 0x7f07021e;

    public static final int _590sdp = 0x7f07021f;

    public static final int _591sdp = 0x7f070220;

    public static final int _592sdp = 0x7f070221;

    public static final int _593sdp = 0x7f070222;

    public static final int _594sdp = 0x7f070223;

    public static final int _595sdp = 0x7f070224;

    public static final int _596sdp = 0x7f070225;

    public static final int _597sdp = 0x7f070226;

    public static final int _598sdp = 0x7f070227;

    public static final int _599sdp = 0x7f070228;

    public static final int _59sdp = 0x7f070229;

    public static final int _5sdp = 0x7f07022a;

    public static final int _600sdp = 0x7f07022b;

    public static final int _60sdp = 0x7f07022c;

    public static final int _61sdp = 0x7f07022d;

    public static final int _62sdp = 0x7f07022e;

    public static final int _63sdp = 0x7f07022f;

    public static final int _64sdp = 0x7f070230;

    public static final int _65sdp = 0x7f070231;

    public static final int _66sdp = 0x7f070232;

    public static final int _67sdp = 0x7f070233;

    public static final int _68sdp = 0x7f070234;

    public static final int _69sdp = 0x7f070235;

    public static final int _6sdp = 0x7f070236;

    public static final int _70sdp = 0x7f070237;

    public static final int _71sdp = 0x7f070238;

    public static final int _72sdp = 0x7f070239;

    public static final int _73sdp = 0x7f07023a;

    public static final int _74sdp = 0x7f07023b;

    public static final int _75sdp = 0x7f07023c;

    public static final int _76sdp = 0x7f07023d;

    public static final int _77sdp = 0x7f07023e;

    public static final int _78sdp = 0x7f07023f;

    public static final int _79sdp = 0x7f070240;

    public static final int _7sdp = 0x7f070241;

    public static final int _80sdp = 0x7f070242;

    public static final int _81sdp = 0x7f070243;

    public static final int _82sdp = 0x7f070244;

    public static final int _83sdp = 0x7f070245;

    public static final int _84sdp = 0x7f070246;

    public static final int _85sdp = 0x7f070247;

    public static final int _86sdp = 0x7f070248;

    public static final int _87sdp = 0x7f070249;

    public static final int _88sdp = 0x7f07024a;

    public static final int _89sdp = 0x7f07024b;

    public static final int _8sdp = 0x7f07024c;

    public static final int _90sdp = 0x7f07024d;

    public static final int _91sdp = 0x7f07024e;

    public static final int _92sdp = 0x7f07024f;

    public static final int _93sdp = 0x7f070250;

    public static final int _94sdp = 0x7f070251;

    public static final int _95sdp = 0x7f070252;

    public static final int _96sdp = 0x7f070253;

    public static final int _97sdp = 0x7f070254;

    public static final int _98sdp = 0x7f070255;

    public static final int _99sdp = 0x7f070256;

    public static final int _9sdp = 0x7f070257;

    public static final int _minus10sdp = 0x7f070258;

    public static final int _minus11sdp = 0x7f070259;

    public static final int _minus12sdp = 0x7f07025a;

    public static final int _minus13sdp = 0x7f07025b;

    public static final int _minus14sdp = 0x7f07025c;

    public static final int _minus15sdp = 0x7f07025d;

    public static final int _minus16sdp = 0x7f07025e;

    public static final int _minus17sdp = 0x7f07025f;

    public static final int _minus18sdp = 0x7f070260;

    public static final int _minus19sdp = 0x7f070261;

    public static final int _minus1sdp = 0x7f070262;

    public static final int _minus20sdp = 0x7f070263;

    public static final int _minus21sdp = 0x7f070264;

    public static final int _minus22sdp = 0x7f070265;

    public static final int _minus23sdp = 0x7f070266;

    public static final int _minus24sdp = 0x7f070267;

    public static final int _minus25sdp = 0x7f070268;

    public static final int _minus26sdp = 0x7f070269;

    public static final int _minus27sdp = 0x7f07026a;

    public static final int _minus28sdp = 0x7f07026b;

    public static final int _minus29sdp = 0x7f07026c;

    public static final int _minus2sdp = 0x7f07026d;

    public static final int _minus30sdp = 0x7f07026e;

    public static final int _minus31sdp = 0x7f07026f;

    public static final int _minus32sdp = 0x7f070270;

    public static final int _minus33sdp = 0x7f070271;

    public static final int _minus34sdp = 0x7f070272;

    public static final int _minus35sdp = 0x7f070273;

    public static final int _minus36sdp = 0x7f070274;

    public static final int _minus37sdp = 0x7f070275;

    public static final int _minus38sdp = 0x7f070276;

    public static final int _minus39sdp = 0x7f070277;

    public static final int _minus3sdp = 0x7f070278;

    public static final int _minus40sdp = 0x7f070279;

    public static final int _minus41sdp = 0x7f07027a;

    public static final int _minus42sdp = 0x7f07027b;

    public static final int _minus43sdp = 0x7f07027c;

    public static final int _minus44sdp = 0x7f07027d;

    public static final int _minus45sdp = 0x7f07027e;

    public static final int _minus46sdp = 0x7f07027f;

    public static final int _minus47sdp = 0x7f070280;

    public static final int _minus48sdp = 0x7f070281;

    public static final int _minus49sdp = 0x7f070282;

    public static final int _minus4sdp = 0x7f070283;

    public static final int _minus50sdp = 0x7f070284;

    public static final int _minus51sdp = 0x7f070285;

    public static final int _minus52sdp = 0x7f070286;

    public static final int _minus53sdp = 0x7f070287;

    public static final int _minus54sdp = 0x7f070288;

    public static final int _minus55sdp = 0x7f070289;

    public static final int _minus56sdp = 0x7f07028a;

    public static final int _minus57sdp = 0x7f07028b;

    public static final int _minus58sdp = 0x7f07028c;

    public static final int _minus59sdp = 0x7f07028d;

    public static final int _minus5sdp = 0x7f07028e;

    public static final int _minus60sdp = 0x7f07028f;

    public static final int _minus6sdp = 0x7f070290;

    public static final int _minus7sdp = 0x7f070291;

    public static final int _minus8sdp = 0x7f070292;

    public static final int _minus9sdp = 0x7f070293;

    public static final int banner_height = 0x7f070311;

    public static final int banner_height_90 = 0x7f070312;

    public static final int default_internalPadding = 0x7f070331;

    public static final int default_itemSize = 0x7f070332;

    public static final int default_lineWidth = 0x7f070333;

    private dimen() {}
  }

  public static final class drawable {
    public static final int ac1_2ac_icf = 0x7f080082;

    public static final int ac1_3ac_icf = 0x7f080083;

    public static final int ac1_icf = 0x7f080084;

    public static final int ac1_lhb = 0x7f080085;

    public static final int ac2_3ac_icf = 0x7f080086;

    public static final int ac2_icf = 0x7f080087;

    public static final int ac2_lhb = 0x7f080088;

    public static final int ac3_icf = 0x7f080089;

    public static final int ac3_lhb = 0x7f08008a;

    public static final int activity_start_bg = 0x7f08008b;

    public static final int ad_back = 0x7f08008c;

    public static final int ad_btn_install = 0x7f08008d;

    public static final int ad_gif = 0x7f08008e;

    public static final int ad_install_btn_border = 0x7f08008f;

    public static final int ads_back = 0x7f080092;

    public static final int alert_logo = 0x7f0800bf;

    public static final int allbground = 0x7f0800c0;

    public static final int arrow = 0x7f080115;

    public static final int background_tabs = 0x7f080118;

    public static final int backs = 0x7f080119;

    public static final int bg_ad_top_bottom_round = 0x7f08011a;

    public static final int bg_green = 0x7f08011b;

    public static final int bg_primary = 0x7f08011c;

    public static final int bg_red = 0x7f08011d;

    public static final int bg_round_right = 0x7f08011e;

    public static final int bg_white = 0x7f08011f;

    public static final int bks = 0x7f080120;

    public static final int btn_live = 0x7f080125;

    public static final int btn_offline = 0x7f080126;

    public static final int btnbg = 0x7f08012b;

    public static final int btnnewinstall = 0x7f08012c;

    public static final int btnsub = 0x7f08012d;

    public static final int card_bg = 0x7f08012e;

    public static final int cc_icf = 0x7f08012f;

    public static final int cc_icf_sd = 0x7f080130;

    public static final int cc_lower = 0x7f080131;

    public static final int coach_end = 0x7f080132;

    public static final int coach_joiner = 0x7f080133;

    public static final int coach_middle = 0x7f080134;

    public static final int coach_start = 0x7f080135;

    public static final int dialog_bg = 0x7f080165;

    public static final int distances = 0x7f080166;

    public static final int down = 0x7f080167;

    public static final int e3_icf = 0x7f080168;

    public static final int e3_icf_garib_rath = 0x7f080169;

    public static final int ec_icf_sd = 0x7f08016a;

    public static final int edttxt_bg = 0x7f08016b;

    public static final int exitdbox = 0x7f08016c;

    public static final int fare = 0x7f08016d;

    public static final int fc_icf = 0x7f08016e;

    public static final int ic_clock_black_24dp = 0x7f080175;

    public static final int ic_close_app = 0x7f080176;

    public static final int ic_keyboard_black_24dp = 0x7f080179;

    public static final int ic_launcher_background = 0x7f08017a;

    public static final int ic_launcher_foreground = 0x7f08017b;

    public static final int ic_live_train = 0x7f08017c;

    public static final int ic_offline_train = 0x7f080184;

    public static final int ic_os_notification_fallback_white_24dp = 0x7f080185;

    public static final int ic_perm_group_calendar = 0x7f080186;

    public static final int ic_search = 0x7f080187;

    public static final int ic_share = 0x7f080189;

    public static final int iclose = 0x7f08018a;

    public static final int icoachlocator = 0x7f08018b;

    public static final int idate = 0x7f08018c;

    public static final int ienquiry = 0x7f08018d;

    public static final int iexchange = 0x7f08018e;

    public static final int ifilter = 0x7f08018f;

    public static final int ihelpline = 0x7f080190;

    public static final int iithankyou = 0x7f080191;

    public static final int ikm = 0x7f080192;

    public static final int iline = 0x7f080193;

    public static final int inav = 0x7f080194;

    public static final int instgradient = 0x7f080195;

    public static final int ionetrain = 0x7f080196;

    public static final int iplatfromlocator = 0x7f080197;

    public static final int ipnrstatus = 0x7f080198;

    public static final int iroute = 0x7f080199;

    public static final int iseatmap = 0x7f08019a;

    public static final int istationinfo = 0x7f08019b;

    public static final int itrainlivestatus = 0x7f08019c;

    public static final int itrainschedule = 0x7f08019d;

    public static final int itrainseats = 0x7f08019e;

    public static final int itrainstation = 0x7f08019f;

    public static final int lang = 0x7f0801a0;

    public static final int lang_bg_black = 0x7f0801a1;

    public static final int lang_bg_white = 0x7f0801a2;

    public static final int left_drawer_bg = 0x7f0801a3;

    public static final int left_drawer_bg_default = 0x7f0801a4;

    public static final int left_drawer_bg_hover = 0x7f0801a5;

    public static final int left_drawer_textcolor = 0x7f0801a6;

    public static final int live_train_text_bg = 0x7f0801a7;

    public static final int live_train_text_bg_defalut = 0x7f0801a8;

    public static final int logo = 0x7f0801a9;

    public static final int mainbox = 0x7f0801b5;

    public static final int marker = 0x7f0801b6;

    public static final int more_apps = 0x7f0801ca;

    public static final int next = 0x7f0801f1;

    public static final int no_pantry = 0x7f0801f2;

    public static final int ovel_green = 0x7f0801ff;

    public static final int ovel_red = 0x7f080200;

    public static final int pantry = 0x7f080201;

    public static final int pnr_route_img = 0x7f080202;

    public static final int point = 0x7f080203;

    public static final int pribox = 0x7f080204;

    public static final int privacy = 0x7f080205;

    public static final int qadsbox = 0x7f080206;

    public static final int rail = 0x7f080207;

    public static final int rail_red = 0x7f080208;

    public static final int railwirehi = 0x7f080209;

    public static final int rate = 0x7f08020a;

    public static final int ratebox = 0x7f08020b;

    public static final int retangle = 0x7f08020c;

    public static final int right_arrow = 0x7f08020d;

    public static final int roundbtnallapp = 0x7f08020e;

    public static final int roundcornerapp = 0x7f08020f;

    public static final int route_end = 0x7f080210;

    public static final int route_mid = 0x7f080211;

    public static final int route_start = 0x7f080212;

    public static final int s2_icf = 0x7f080213;

    public static final int s2_icf_js = 0x7f080214;

    public static final int segment_button = 0x7f080215;

    public static final int segment_grey = 0x7f080216;

    public static final int segment_grey_focus = 0x7f080217;

    public static final int segment_grey_press = 0x7f080218;

    public static final int segment_radio_grey_left = 0x7f080219;

    public static final int segment_radio_grey_left_focus = 0x7f08021a;

    public static final int segment_radio_grey_left_press = 0x7f08021b;

    public static final int segment_radio_grey_middle = 0x7f08021c;

    public static final int segment_radio_grey_middle_focus = 0x7f08021d;

    public static final int segment_radio_grey_middle_press = 0x7f08021e;

    public static final int segment_radio_grey_right = 0x7f08021f;

    public static final int segment_radio_grey_right_focus = 0x7f080220;

    public static final int segment_radio_grey_right_press = 0x7f080221;

    public static final int segment_radio_left = 0x7f080222;

    public static final int segment_radio_middle = 0x7f080223;

    public static final int segment_radio_right = 0x7f080224;

    public static final int segment_radio_white_left = 0x7f080225;

    public static final int segment_radio_white_left_focus = 0x7f080226;

    public static final int segment_radio_white_middle = 0x7f080227;

    public static final int segment_radio_white_middle_focus = 0x7f080228;

    public static final int segment_radio_white_right = 0x7f080229;

    public static final int segment_radio_white_right_focus = 0x7f08022a;

    public static final int segment_white = 0x7f08022b;

    public static final int segment_white_focus = 0x7f08022c;

    public static final int share = 0x7f08022d;

    public static final int sl_icf = 0x7f08022e;

    public static final int sl_lhb = 0x7f08022f;

    public static final int speedometer = 0x7f080230;

    public static final int start_app = 0x7f080231;

    public static final int tab_background = 0x7f080232;

    public static final int tab_indicator_bg = 0x7f080233;

    public static final int tabs_pattern = 0x7f080234;

    public static final int theme = 0x7f080236;

    public static final int time = 0x7f080237;

    public static final int train_result_bg = 0x7f08023b;

    public static final int unlock = 0x7f08023c;

    private drawable() {}
  }

  public static final class font {
    public static final int avenirltstd_medium = 0x7f090000;

    public static final int bold_roboto = 0x7f090001;

    public static final int medium = 0x7f090002;

    public static final int poppins_medium = 0x7f090003;

    public static final int poppins_semibold = 0x7f090004;

    public static final int regular = 0x7f090005;

    public static final int robotomedium = 0x7f090007;

    public static final int tondo_bold = 0x7f090008;

    public static final int tondo_light = 0x7f090009;

    private font() {}
  }

  public static final class id {
    public static final int Admob_Banner_Frame = 0x7f0a0001;

    public static final int Admob_Native_Frame = 0x7f0a0002;

    public static final int Admob_Small_Native = 0x7f0a0003;

    public static final int Live_Status = 0x7f0a0008;

    public static final int _card_date_data = 0x7f0a0012;

    public static final int _card_not_started = 0x7f0a0013;

    public static final int _edt_search = 0x7f0a0014;

    public static final int _fb_coach_initials = 0x7f0a0015;

    public static final int _fb_submit_btn = 0x7f0a0016;

    public static final int _highLightedRadioGroup = 0x7f0a0017;

    public static final int _img_back = 0x7f0a0018;

    public static final int _img_live_status = 0x7f0a0019;

    public static final int _img_live_train = 0x7f0a001a;

    public static final int _img_offline_train = 0x7f0a001b;

    public static final int _img_pantry = 0x7f0a001c;

    public static final int _img_pointer = 0x7f0a001d;

    public static final int _img_seat_map = 0x7f0a001e;

    public static final int _list = 0x7f0a001f;

    public static final int _list_coach_data = 0x7f0a0020;

    public static final int _list_live_status = 0x7f0a0021;

    public static final int _list_platform_details = 0x7f0a0022;

    public static final int _list_seat_map = 0x7f0a0023;

    public static final int _ll_booking_tips = 0x7f0a0024;

    public static final int _ll_bottom_space = 0x7f0a0025;

    public static final int _ll_coach_joiner = 0x7f0a0026;

    public static final int _ll_coach_layout = 0x7f0a0027;

    public static final int _ll_coach_look = 0x7f0a0028;

    public static final int _ll_data = 0x7f0a0029;

    public static final int _ll_day = 0x7f0a002a;

    public static final int _ll_dts = 0x7f0a002b;

    public static final int _ll_enable_railway_wifi = 0x7f0a002c;

    public static final int _ll_fare = 0x7f0a002d;

    public static final int _ll_fare_1A_ll = 0x7f0a002e;

    public static final int _ll_fare_2A_ll = 0x7f0a002f;

    public static final int _ll_fare_2s_ll = 0x7f0a0030;

    public static final int _ll_fare_3A_ll = 0x7f0a0031;

    public static final int _ll_fare_3e_ll = 0x7f0a0032;

    public static final int _ll_fare_cc_ll = 0x7f0a0033;

    public static final int _ll_fare_fc_ll = 0x7f0a0034;

    public static final int _ll_fare_inquiry = 0x7f0a0035;

    public static final int _ll_fare_sl_ll = 0x7f0a0036;

    public static final int _ll_filter = 0x7f0a0037;

    public static final int _ll_helpline = 0x7f0a0038;

    public static final int _ll_helpline_no = 0x7f0a0039;

    public static final int _ll_live_train = 0x7f0a003a;

    public static final int _ll_main = 0x7f0a003b;

    public static final int _ll_more_options = 0x7f0a003c;

    public static final int _ll_my_trips = 0x7f0a003d;

    public static final int _ll_platform = 0x7f0a003e;

    public static final int _ll_pnr = 0x7f0a003f;

    public static final int _ll_railway_helpline = 0x7f0a0040;

    public static final int _ll_recent_search = 0x7f0a0041;

    public static final int _ll_route = 0x7f0a0042;

    public static final int _ll_row = 0x7f0a0043;

    public static final int _ll_search_train = 0x7f0a0044;

    public static final int _ll_search_train_between_stations = 0x7f0a0045;

    public static final int _ll_seat_avail = 0x7f0a0046;

    public static final int _ll_seat_map = 0x7f0a0047;

    public static final int _ll_sep = 0x7f0a0048;

    public static final int _ll_spinner = 0x7f0a0049;

    public static final int _ll_station = 0x7f0a004a;

    public static final int _ll_time = 0x7f0a004b;

    public static final int _ll_time_table = 0x7f0a004c;

    public static final int _ll_train_qna = 0x7f0a004d;

    public static final int _loadingIndicatorView = 0x7f0a004e;

    public static final int _progressBar = 0x7f0a004f;

    public static final int _rb_seg_1a = 0x7f0a0050;

    public static final int _rb_seg_2a = 0x7f0a0051;

    public static final int _rb_seg_2s = 0x7f0a0052;

    public static final int _rb_seg_3a = 0x7f0a0053;

    public static final int _rb_seg_3e = 0x7f0a0054;

    public static final int _rb_seg_cc = 0x7f0a0055;

    public static final int _rb_seg_fc = 0x7f0a0056;

    public static final int _rb_seg_sl = 0x7f0a0057;

    public static final int _recyclerView = 0x7f0a0058;

    public static final int _rel_ad_relative = 0x7f0a0059;

    public static final int _rel_live_bg = 0x7f0a005a;

    public static final int _rel_live_image = 0x7f0a005b;

    public static final int _rel_native = 0x7f0a005c;

    public static final int _rel_offline_bg = 0x7f0a005d;

    public static final int _rel_offline_image = 0x7f0a005e;

    public static final int _rt_img_timeline = 0x7f0a005f;

    public static final int _spn_class = 0x7f0a0060;

    public static final int _spn_date = 0x7f0a0061;

    public static final int _tab_layout = 0x7f0a0062;

    public static final int _txt_act_arr = 0x7f0a0063;

    public static final int _txt_act_arrival = 0x7f0a0064;

    public static final int _txt_act_dep = 0x7f0a0065;

    public static final int _txt_ai_rh = 0x7f0a0066;

    public static final int _txt_answer = 0x7f0a0067;

    public static final int _txt_arr = 0x7f0a0068;

    public static final int _txt_arr_code = 0x7f0a0069;

    public static final int _txt_arrival_time = 0x7f0a006a;

    public static final int _txt_book_status = 0x7f0a006b;

    public static final int _txt_cc1 = 0x7f0a006c;

    public static final int _txt_cc2 = 0x7f0a006d;

    public static final int _txt_ccf = 0x7f0a006e;

    public static final int _txt_chn = 0x7f0a006f;

    public static final int _txt_class = 0x7f0a0070;

    public static final int _txt_clear_search = 0x7f0a0071;

    public static final int _txt_coach = 0x7f0a0072;

    public static final int _txt_coach_from = 0x7f0a0073;

    public static final int _txt_coach_name = 0x7f0a0074;

    public static final int _txt_coach_no = 0x7f0a0075;

    public static final int _txt_coach_to = 0x7f0a0076;

    public static final int _txt_code = 0x7f0a0077;

    public static final int _txt_crcc = 0x7f0a0078;

    public static final int _txt_curr_status = 0x7f0a0079;

    public static final int _txt_date = 0x7f0a007a;

    public static final int _txt_date_pick = 0x7f0a007b;

    public static final int _txt_datepick = 0x7f0a007c;

    public static final int _txt_day = 0x7f0a007d;

    public static final int _txt_days = 0x7f0a007e;

    public static final int _txt_delay_dep = 0x7f0a007f;

    public static final int _txt_dep = 0x7f0a0080;

    public static final int _txt_dep_code = 0x7f0a0081;

    public static final int _txt_dist = 0x7f0a0082;

    public static final int _txt_distance = 0x7f0a0083;

    public static final int _txt_dst = 0x7f0a0084;

    public static final int _txt_fare = 0x7f0a0085;

    public static final int _txt_fare_1A = 0x7f0a0086;

    public static final int _txt_fare_2A = 0x7f0a0087;

    public static final int _txt_fare_2s = 0x7f0a0088;

    public static final int _txt_fare_3a = 0x7f0a0089;

    public static final int _txt_fare_3e = 0x7f0a008a;

    public static final int _txt_fare_cc = 0x7f0a008b;

    public static final int _txt_fare_fc = 0x7f0a008c;

    public static final int _txt_fare_sl = 0x7f0a008d;

    public static final int _txt_fri = 0x7f0a008e;

    public static final int _txt_from = 0x7f0a008f;

    public static final int _txt_from_station = 0x7f0a0090;

    public static final int _txt_from_time = 0x7f0a0091;

    public static final int _txt_fs = 0x7f0a0092;

    public static final int _txt_halt = 0x7f0a0093;

    public static final int _txt_heading = 0x7f0a0094;

    public static final int _txt_live_status = 0x7f0a0095;

    public static final int _txt_live_train = 0x7f0a0096;

    public static final int _txt_mh = 0x7f0a0097;

    public static final int _txt_mon = 0x7f0a0098;

    public static final int _txt_name = 0x7f0a0099;

    public static final int _txt_not_started = 0x7f0a009a;

    public static final int _txt_pcr = 0x7f0a009b;

    public static final int _txt_platform = 0x7f0a009c;

    public static final int _txt_platform_no = 0x7f0a009d;

    public static final int _txt_pnr = 0x7f0a009e;

    public static final int _txt_points = 0x7f0a009f;

    public static final int _txt_position = 0x7f0a00a0;

    public static final int _txt_privacy_policy = 0x7f0a00a1;

    public static final int _txt_question = 0x7f0a00a2;

    public static final int _txt_quota = 0x7f0a00a3;

    public static final int _txt_reccn = 0x7f0a00a4;

    public static final int _txt_route = 0x7f0a00a5;

    public static final int _txt_sat = 0x7f0a00a6;

    public static final int _txt_sch = 0x7f0a00a7;

    public static final int _txt_sch_arr = 0x7f0a00a8;

    public static final int _txt_sch_dep = 0x7f0a00a9;

    public static final int _txt_seat_no = 0x7f0a00aa;

    public static final int _txt_server_error = 0x7f0a00ab;

    public static final int _txt_shn = 0x7f0a00ac;

    public static final int _txt_speed = 0x7f0a00ad;

    public static final int _txt_src = 0x7f0a00ae;

    public static final int _txt_src_dst = 0x7f0a00af;

    public static final int _txt_start = 0x7f0a00b0;

    public static final int _txt_station = 0x7f0a00b1;

    public static final int _txt_station_name = 0x7f0a00b2;

    public static final int _txt_status1 = 0x7f0a00b3;

    public static final int _txt_sun = 0x7f0a00b4;

    public static final int _txt_thu = 0x7f0a00b5;

    public static final int _txt_time = 0x7f0a00b6;

    public static final int _txt_to = 0x7f0a00b7;

    public static final int _txt_to_station = 0x7f0a00b8;

    public static final int _txt_to_time = 0x7f0a00b9;

    public static final int _txt_toolbar_title = 0x7f0a00ba;

    public static final int _txt_train_friday = 0x7f0a00bb;

    public static final int _txt_train_monday = 0x7f0a00bc;

    public static final int _txt_train_name = 0x7f0a00bd;

    public static final int _txt_train_number = 0x7f0a00be;

    public static final int _txt_train_rt_arrival = 0x7f0a00bf;

    public static final int _txt_train_rt_days = 0x7f0a00c0;

    public static final int _txt_train_rt_dep = 0x7f0a00c1;

    public static final int _txt_train_rt_sno = 0x7f0a00c2;

    public static final int _txt_train_rt_station_name = 0x7f0a00c3;

    public static final int _txt_train_saturday = 0x7f0a00c4;

    public static final int _txt_train_st_friday = 0x7f0a00c5;

    public static final int _txt_train_st_monday = 0x7f0a00c6;

    public static final int _txt_train_st_saturday = 0x7f0a00c7;

    public static final int _txt_train_st_sunday = 0x7f0a00c8;

    public static final int _txt_train_st_thursday = 0x7f0a00c9;

    public static final int _txt_train_st_tuesday = 0x7f0a00ca;

    public static final int _txt_train_st_wednesday = 0x7f0a00cb;

    public static final int _txt_train_sunday = 0x7f0a00cc;

    public static final int _txt_train_thursday = 0x7f0a00cd;

    public static final int _txt_train_tuesday = 0x7f0a00ce;

    public static final int _txt_train_wednesday = 0x7f0a00cf;

    public static final int _txt_tue = 0x7f0a00d0;

    public static final int _txt_wed = 0x7f0a00d1;

    public static final int _txt_wh = 0x7f0a00d2;

    public static final int _v_divider = 0x7f0a00d3;

    public static final int _view_pager = 0x7f0a00d4;

    public static final int accept_button = 0x7f0a00d6;

    public static final int adView = 0x7f0a0110;

    public static final int ad_advertiser = 0x7f0a0111;

    public static final int ad_app_icon = 0x7f0a0112;

    public static final int ad_body = 0x7f0a0113;

    public static final int ad_call_to_action = 0x7f0a0114;

    public static final int ad_choices_container = 0x7f0a0115;

    public static final int ad_headline = 0x7f0a0118;

    public static final int ad_media = 0x7f0a0119;

    public static final int ad_price = 0x7f0a011b;

    public static final int ad_stars = 0x7f0a011c;

    public static final int ad_store = 0x7f0a011d;

    public static final int arrow = 0x7f0a016a;

    public static final int asama_card = 0x7f0a016c;

    public static final int asama_lang = 0x7f0a016d;

    public static final int ba_card = 0x7f0a0174;

    public static final int bangla_lang = 0x7f0a0175;

    public static final int banner_container = 0x7f0a0177;

    public static final int bottom = 0x7f0a0181;

    public static final int btm1 = 0x7f0a018d;

    public static final int btnPermission = 0x7f0a018e;

    public static final int btn_exit_no = 0x7f0a018f;

    public static final int btn_exit_yes = 0x7f0a0190;

    public static final int btn_lang_change = 0x7f0a0191;

    public static final int btn_ll = 0x7f0a0192;

    public static final int btn_spotify = 0x7f0a0193;

    public static final int btn_theme_change = 0x7f0a0194;

    public static final int btnmore = 0x7f0a0195;

    public static final int btnprivacy = 0x7f0a0196;

    public static final int btnrate = 0x7f0a0197;

    public static final int btnshare = 0x7f0a0198;

    public static final int btnstart = 0x7f0a0199;

    public static final int content = 0x7f0a01c2;

    public static final int current_availablity = 0x7f0a01cb;

    public static final int cv = 0x7f0a01cf;

    public static final int dashed = 0x7f0a01d1;

    public static final int data_ll = 0x7f0a01d2;

    public static final int departure = 0x7f0a01d9;

    public static final int departure1 = 0x7f0a01da;

    public static final int dest_station = 0x7f0a01e1;

    public static final int dialog_coach_locator = 0x7f0a01e4;

    public static final int dialog_platforn = 0x7f0a01e5;

    public static final int dialog_schedule = 0x7f0a01e6;

    public static final int dialogexit = 0x7f0a01e7;

    public static final int drawer_layout = 0x7f0a01f9;

    public static final int dts_ll = 0x7f0a01fb;

    public static final int ebottom = 0x7f0a0200;

    public static final int edt_search_input = 0x7f0a0203;

    public static final int en_card = 0x7f0a0207;

    public static final int end = 0x7f0a0209;

    public static final int english_lang = 0x7f0a020c;

    public static final int etop = 0x7f0a020f;

    public static final int exchange = 0x7f0a0210;

    public static final int exit_text = 0x7f0a0212;

    public static final int exitapp = 0x7f0a0213;

    public static final int expandable_ll = 0x7f0a021c;

    public static final int fare_1A = 0x7f0a021f;

    public static final int fare_1A_ll = 0x7f0a0220;

    public static final int fare_2A = 0x7f0a0221;

    public static final int fare_2A_ll = 0x7f0a0222;

    public static final int fare_2s = 0x7f0a0223;

    public static final int fare_2s_ll = 0x7f0a0224;

    public static final int fare_3A_ll = 0x7f0a0225;

    public static final int fare_3a = 0x7f0a0226;

    public static final int fare_3e = 0x7f0a0227;

    public static final int fare_3e_ll = 0x7f0a0228;

    public static final int fare_cc = 0x7f0a0229;

    public static final int fare_cc_ll = 0x7f0a022a;

    public static final int fare_fc = 0x7f0a022b;

    public static final int fare_fc_ll = 0x7f0a022c;

    public static final int fare_ll = 0x7f0a022d;

    public static final int fare_sl = 0x7f0a022e;

    public static final int fare_sl_ll = 0x7f0a022f;

    public static final int find_trains = 0x7f0a0234;

    public static final int first_check = 0x7f0a0235;

    public static final int fl_adplaceholder = 0x7f0a023f;

    public static final int fragment_recipe_detail_ingredients = 0x7f0a0244;

    public static final int frame_layout = 0x7f0a0245;

    public static final int gift_image = 0x7f0a024a;

    public static final int gu_card = 0x7f0a0252;

    public static final int gujarati_lang = 0x7f0a0253;

    public static final int header_ll = 0x7f0a0255;

    public static final int hi_card = 0x7f0a0257;

    public static final int hidden = 0x7f0a0258;

    public static final int hindi_lang = 0x7f0a025a;

    public static final int image = 0x7f0a0266;

    public static final int img = 0x7f0a0269;

    public static final int img_rt_timeline = 0x7f0a026a;

    public static final int ka_card = 0x7f0a0279;

    public static final int kannada_lang = 0x7f0a027a;

    public static final int layout = 0x7f0a027d;

    public static final int layout_adsview = 0x7f0a027e;

    public static final int leftDrawerMenu = 0x7f0a0280;

    public static final int liear_medi_view = 0x7f0a0284;

    public static final int lin1 = 0x7f0a0286;

    public static final int lin2 = 0x7f0a0287;

    public static final int lin_as_header = 0x7f0a0288;

    public static final int line = 0x7f0a0289;

    public static final int linear = 0x7f0a028c;

    public static final int list = 0x7f0a028d;

    public static final int listView_justTrains = 0x7f0a0290;

    public static final int listView_route = 0x7f0a0291;

    public static final int listView_stations = 0x7f0a0292;

    public static final int listView_trains = 0x7f0a0293;

    public static final int listView_trains_at_station = 0x7f0a0294;

    public static final int list_card = 0x7f0a0295;

    public static final int listview_background_shape = 0x7f0a0297;

    public static final int live_text = 0x7f0a0298;

    public static final int ll = 0x7f0a0299;

    public static final int ll1 = 0x7f0a029a;

    public static final int ll_changelang = 0x7f0a029b;

    public static final int ll_user_bg = 0x7f0a029c;

    public static final int logo = 0x7f0a029d;

    public static final int lopo = 0x7f0a029e;

    public static final int lv_booking_tips = 0x7f0a02a0;

    public static final int lv_qna = 0x7f0a02a1;

    public static final int ma_card = 0x7f0a02a3;

    public static final int mal_card = 0x7f0a02a4;

    public static final int malayalam_lang = 0x7f0a02a5;

    public static final int map = 0x7f0a02a6;

    public static final int marathi_lang = 0x7f0a02a7;

    public static final int max_native_ad_layout = 0x7f0a02c1;

    public static final int middle = 0x7f0a02c5;

    public static final int msg_text = 0x7f0a02d1;

    public static final int native_ad1 = 0x7f0a02ea;

    public static final int native_ad_body = 0x7f0a02eb;

    public static final int native_ad_call_to_action = 0x7f0a02ec;

    public static final int native_ad_container = 0x7f0a02ed;

    public static final int native_ad_icon = 0x7f0a02ee;

    public static final int native_ad_media = 0x7f0a02ef;

    public static final int native_ad_social_context = 0x7f0a02f0;

    public static final int native_ad_sponsored_label = 0x7f0a02f1;

    public static final int native_ad_title = 0x7f0a02f2;

    public static final int native_banner_ad_container = 0x7f0a02f4;

    public static final int native_icon_view = 0x7f0a02f8;

    public static final int nav_icon_img = 0x7f0a02fa;

    public static final int navigation = 0x7f0a02fb;

    public static final int no = 0x7f0a0307;

    public static final int nointernet = 0x7f0a030a;

    public static final int or_card = 0x7f0a0324;

    public static final int oriya_lang = 0x7f0a0325;

    public static final int pa_card = 0x7f0a032e;

    public static final int pager = 0x7f0a0331;

    public static final int progressBar1 = 0x7f0a0341;

    public static final int punjabi_lang = 0x7f0a0345;

    public static final int rate = 0x7f0a0348;

    public static final int recent_search_lv = 0x7f0a034a;

    public static final int reguler_banner_ad = 0x7f0a034c;

    public static final int reguler_native_ad = 0x7f0a034d;

    public static final int rel_toolbar = 0x7f0a034e;

    public static final int relative = 0x7f0a034f;

    public static final int scroll = 0x7f0a0366;

    public static final int search_station = 0x7f0a0374;

    public static final int search_train = 0x7f0a0375;

    public static final int seat_availablity = 0x7f0a0377;

    public static final int second_check = 0x7f0a0378;

    public static final int small_native_ad = 0x7f0a0389;

    public static final int sort_as = 0x7f0a038f;

    public static final int sort_at = 0x7f0a0390;

    public static final int sort_d = 0x7f0a0391;

    public static final int sort_dt = 0x7f0a0392;

    public static final int sort_tt = 0x7f0a0393;

    public static final int source_station = 0x7f0a0394;

    public static final int spinner_txt = 0x7f0a0399;

    public static final int spn_date = 0x7f0a039c;

    public static final int start = 0x7f0a03a5;

    public static final int submit = 0x7f0a03b0;

    public static final int submit_pe_train_no = 0x7f0a03b2;

    public static final int ta_card = 0x7f0a03b5;

    public static final int tab_layout = 0x7f0a03b7;

    public static final int tamil_lang = 0x7f0a03c5;

    public static final int te_card = 0x7f0a03c6;

    public static final int telugu_lang = 0x7f0a03c7;

    public static final int termtextview = 0x7f0a03c8;

    public static final int text_Boarding = 0x7f0a03d2;

    public static final int text_BoardingDate = 0x7f0a03d3;

    public static final int text_BoardingTime = 0x7f0a03d4;

    public static final int text_DestinationDate = 0x7f0a03d5;

    public static final int text_destination = 0x7f0a03d6;

    public static final int text_ll = 0x7f0a03da;

    public static final int text_time = 0x7f0a03db;

    public static final int text_trainname = 0x7f0a03dc;

    public static final int text_travel = 0x7f0a03dd;

    public static final int textid = 0x7f0a03de;

    public static final int thankbottom = 0x7f0a03e6;

    public static final int title = 0x7f0a03e8;

    public static final int toast_icon = 0x7f0a03eb;

    public static final int toast_root = 0x7f0a03ec;

    public static final int toast_text = 0x7f0a03ed;

    public static final int toolbar = 0x7f0a03ef;

    public static final int toolbar_back = 0x7f0a03f0;

    public static final int toolbar_txt = 0x7f0a03f1;

    public static final int top = 0x7f0a03f2;

    public static final int trainslist_dest = 0x7f0a03f6;

    public static final int trainslist_source = 0x7f0a03f7;

    public static final int yes = 0x7f0a041b;

    private id() {}
  }

  public static final class layout {
    public static final int act_booking_guide = 0x7f0d001c;

    public static final int act_coach_look = 0x7f0d001d;

    public static final int act_coach_look_details = 0x7f0d001e;

    public static final int act_exit = 0x7f0d001f;

    public static final int act_fare_inquiry = 0x7f0d0020;

    public static final int act_helpline_phone_no = 0x7f0d0021;

    public static final int act_home = 0x7f0d0022;

    public static final int act_how_to_use_wifi = 0x7f0d0023;

    public static final int act_language = 0x7f0d0024;

    public static final int act_launcher = 0x7f0d0025;

    public static final int act_live_train = 0x7f0d0026;

    public static final int act_live_train_detail = 0x7f0d0027;

    public static final int act_platform_inquiry = 0x7f0d0028;

    public static final int act_platform_inquiry_detail = 0x7f0d0029;

    public static final int act_pnr = 0x7f0d002a;

    public static final int act_pnr_detail = 0x7f0d002b;

    public static final int act_qna = 0x7f0d002c;

    public static final int act_search_train = 0x7f0d002d;

    public static final int act_search_train_detail = 0x7f0d002e;

    public static final int act_seat_map_photo = 0x7f0d002f;

    public static final int act_seat_map_view = 0x7f0d0030;

    public static final int act_start = 0x7f0d0031;

    public static final int act_train_route = 0x7f0d0032;

    public static final int act_train_route_schedule = 0x7f0d0033;

    public static final int act_train_route_schedule_detail = 0x7f0d0034;

    public static final int act_train_time_table_detail = 0x7f0d0035;

    public static final int act_train_name_detail = 0x7f0d0040;

    public static final int act_trains_at_station = 0x7f0d0036;

    public static final int act_trains_between_stations = 0x7f0d0037;

    public static final int act_trains_list_at_station = 0x7f0d0038;

    public static final int act_trains_name = 0x7f0d0039;

    public static final int act_trains_time_table = 0x7f0d003a;

    public static final int activity_first_page_main = 0x7f0d003b;

    public static final int activity_permission_page_main = 0x7f0d003c;

    public static final int activity_privacy_terms = 0x7f0d003d;

    public static final int activity_splash = 0x7f0d003e;

    public static final int activity_thankyou_app = 0x7f0d003f;

    public static final int ads_dialog = 0x7f0d0041;

    public static final int ads_layout_banner = 0x7f0d0042;

    public static final int ads_layout_reguler_native = 0x7f0d0043;

    public static final int ads_layout_small_native = 0x7f0d0044;

    public static final int content_timeline = 0x7f0d0059;

    public static final int dialog_train_result_options = 0x7f0d006b;

    public static final int fb_banner_native = 0x7f0d006c;

    public static final int fb_big_native = 0x7f0d006d;

    public static final int frag_live = 0x7f0d006e;

    public static final int frag_offline = 0x7f0d006f;

    public static final int frag_route_detail = 0x7f0d0070;

    public static final int frag_route_map_view = 0x7f0d0071;

    public static final int frag_seat_map_view = 0x7f0d0072;

    public static final int google_big_native = 0x7f0d0073;

    public static final int google_small_native = 0x7f0d0074;

    public static final int left_drawer_item = 0x7f0d0075;

    public static final int list_item_simple = 0x7f0d0076;

    public static final int popup_exit_dialog = 0x7f0d00d3;

    public static final int raw_booking_guide = 0x7f0d00d4;

    public static final int raw_coach_look = 0x7f0d00d5;

    public static final int raw_live_train = 0x7f0d00d6;

    public static final int raw_live_train_detail = 0x7f0d00d7;

    public static final int raw_platform_details = 0x7f0d00d8;

    public static final int raw_pnr_result = 0x7f0d00d9;

    public static final int raw_qna = 0x7f0d00da;

    public static final int raw_search_train = 0x7f0d00db;

    public static final int raw_search_train_detail = 0x7f0d00dc;

    public static final int raw_seat_map_view_detail = 0x7f0d00dd;

    public static final int raw_seat_view_map = 0x7f0d00de;

    public static final int raw_train = 0x7f0d00df;

    public static final int raw_train_route = 0x7f0d00e0;

    public static final int raw_train_route_detail = 0x7f0d00e1;

    public static final int raw_train_station_name_autocomplete = 0x7f0d00e2;

    public static final int raw_train_time_table = 0x7f0d00e3;

    public static final int raw_trains_at_station = 0x7f0d00e4;

    public static final int raw_trains_details = 0x7f0d00e5;

    public static final int spinner_item_with_card = 0x7f0d00e9;

    public static final int spinner_row_other = 0x7f0d00ea;

    public static final int toast_layout = 0x7f0d00ec;

    private layout() {}
  }

  public static final class menu {
    public static final int popup_menu = 0x7f0f0002;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f100000;

    public static final int ic_launcher_round = 0x7f100001;

    private mipmap() {}
  }

  public static final class raw {
    public static final int consumer_onesignal_keep = 0x7f120003;

    public static final int firebase_common_keep = 0x7f120004;

    private raw() {}
  }

  public static final class string {
    public static final int ac_hair_car_normal_shatabdi = 0x7f13001b;

    public static final int ac_hair_car_normal_trains = 0x7f13001c;

    public static final int all_india_railway_helpline = 0x7f130053;

    public static final int androidx_startup = 0x7f130054;

    public static final int ans1 = 0x7f130055;

    public static final int ans10 = 0x7f130056;

    public static final int ans11 = 0x7f130057;

    public static final int ans12 = 0x7f130058;

    public static final int ans13 = 0x7f130059;

    public static final int ans14 = 0x7f13005a;

    public static final int ans15 = 0x7f13005b;

    public static final int ans16 = 0x7f13005c;

    public static final int ans17 = 0x7f13005d;

    public static final int ans2 = 0x7f13005e;

    public static final int ans3 = 0x7f13005f;

    public static final int ans4 = 0x7f130060;

    public static final int ans5 = 0x7f130061;

    public static final int ans6 = 0x7f130062;

    public static final int ans7 = 0x7f130063;

    public static final int ans8 = 0x7f130064;

    public static final int ans9 = 0x7f130065;

    public static final int app_name = 0x7f130066;

    public static final int booking_tips = 0x7f130073;

    public static final int catering_related_customer_complain = 0x7f13007a;

    public static final int change_language = 0x7f13007b;

    public static final int clear = 0x7f13007f;

    public static final int clickforprivacy = 0x7f130081;

    public static final int coach_locator = 0x7f130082;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f130083;

    public static final int copy_toast_msg = 0x7f1300ad;

    public static final int customer_care = 0x7f1300ae;

    public static final int customer_care_fax = 0x7f1300af;

    public static final int customer_helpline_num = 0x7f1300b0;

    public static final int dest = 0x7f1300b1;

    public static final int destination_station_name = 0x7f1300b2;

    public static final int double_decker = 0x7f1300b3;

    public static final int enable_railway_wifi = 0x7f1300b4;

    public static final int executive_class = 0x7f1300b7;

    public static final int exit_app = 0x7f1300b8;

    public static final int exit_app_msg = 0x7f1300b9;

    public static final int exit_que = 0x7f1300ba;

    public static final int exit_text = 0x7f1300bb;

    public static final int fallback_menu_item_copy_link = 0x7f1300bf;

    public static final int fallback_menu_item_open_in_browser = 0x7f1300c0;

    public static final int fallback_menu_item_share_link = 0x7f1300c1;

    public static final int fare_enquiry = 0x7f1300c2;

    public static final int find_trains = 0x7f1300c4;

    public static final int fire_service = 0x7f1300c5;

    public static final int first_ac = 0x7f1300c6;

    public static final int first_ac_second_ac = 0x7f1300c7;

    public static final int first_ac_third_ac = 0x7f1300c8;

    public static final int first_check = 0x7f1300c9;

    public static final int first_class_non_ac = 0x7f1300ca;

    public static final int from = 0x7f1300cb;

    public static final int garib_rath = 0x7f1300cc;

    public static final int get_details = 0x7f1300cd;

    public static final int h1point1 = 0x7f1300ce;

    public static final int h1point2 = 0x7f1300cf;

    public static final int h1point3 = 0x7f1300d0;

    public static final int h1point4 = 0x7f1300d1;

    public static final int h1point5 = 0x7f1300d2;

    public static final int h1point6 = 0x7f1300d3;

    public static final int h1point7 = 0x7f1300d4;

    public static final int h1point8 = 0x7f1300d5;

    public static final int h2point1 = 0x7f1300d6;

    public static final int h2point2 = 0x7f1300d7;

    public static final int h2point3 = 0x7f1300d8;

    public static final int h2point4 = 0x7f1300d9;

    public static final int h2point5 = 0x7f1300da;

    public static final int h2point6 = 0x7f1300db;

    public static final int h2point7 = 0x7f1300dc;

    public static final int h3point1 = 0x7f1300dd;

    public static final int h3point2 = 0x7f1300de;

    public static final int h3point3 = 0x7f1300df;

    public static final int h3point4 = 0x7f1300e0;

    public static final int h3point5 = 0x7f1300e1;

    public static final int h3point6 = 0x7f1300e2;

    public static final int h4point1 = 0x7f1300e3;

    public static final int h4point2 = 0x7f1300e4;

    public static final int h4point3 = 0x7f1300e5;

    public static final int h5point1 = 0x7f1300e6;

    public static final int h5point2 = 0x7f1300e7;

    public static final int h5point3 = 0x7f1300e8;

    public static final int h5point4 = 0x7f1300e9;

    public static final int h5point5 = 0x7f1300ea;

    public static final int h5point6 = 0x7f1300eb;

    public static final int h5point7 = 0x7f1300ec;

    public static final int h5point8 = 0x7f1300ed;

    public static final int heding1 = 0x7f1300ee;

    public static final int heding2 = 0x7f1300ef;

    public static final int heding3 = 0x7f1300f0;

    public static final int heding4 = 0x7f1300f1;

    public static final int heding5 = 0x7f1300f2;

    public static final int helpline = 0x7f1300f3;

    public static final int icf_coach = 0x7f1300f5;

    public static final int indian_railway_train = 0x7f1300f7;

    public static final int lhb_coach = 0x7f1300f9;

    public static final int list = 0x7f1300fa;

    public static final int live_msg = 0x7f1300fb;

    public static final int live_status = 0x7f1300fc;

    public static final int live_status1 = 0x7f1300fd;

    public static final int live_status2 = 0x7f1300fe;

    public static final int live_txt = 0x7f1300ff;

    public static final int map = 0x7f130114;

    public static final int medical_helpline = 0x7f13012b;

    public static final int more_options = 0x7f13012d;

    public static final int msg_connect_internet = 0x7f13012e;

    public static final int msg_server_error = 0x7f13012f;

    public static final int my_trips = 0x7f13016e;

    public static final int navigation_drawer_close = 0x7f130172;

    public static final int navigation_drawer_open = 0x7f130173;

    public static final int no = 0x7f130174;

    public static final int offline_txt = 0x7f130181;

    public static final int platform_enquiry = 0x7f13018a;

    public static final int platform_location = 0x7f13018b;

    public static final int please_wait = 0x7f13018c;

    public static final int pnr_msg = 0x7f13018d;

    public static final int pnr_number = 0x7f13018e;

    public static final int pnr_status = 0x7f13018f;

    public static final int police_control_room = 0x7f130190;

    public static final int privacy_url = 0x7f130191;

    public static final int pv = 0x7f130192;

    public static final int pv_message = 0x7f130193;

    public static final int que1 = 0x7f130194;

    public static final int que10 = 0x7f130195;

    public static final int que11 = 0x7f130196;

    public static final int que12 = 0x7f130197;

    public static final int que13 = 0x7f130198;

    public static final int que14 = 0x7f130199;

    public static final int que15 = 0x7f13019a;

    public static final int que16 = 0x7f13019b;

    public static final int que17 = 0x7f13019c;

    public static final int que2 = 0x7f13019d;

    public static final int que3 = 0x7f13019e;

    public static final int que4 = 0x7f13019f;

    public static final int que5 = 0x7f1301a0;

    public static final int que6 = 0x7f1301a1;

    public static final int que7 = 0x7f1301a2;

    public static final int que8 = 0x7f1301a3;

    public static final int que9 = 0x7f1301a4;

    public static final int railway_enquiry_customercare_num = 0x7f1301a5;

    public static final int railway_helpline = 0x7f1301a6;

    public static final int rate_app = 0x7f1301a7;

    public static final int recent_search = 0x7f1301a8;

    public static final int rh_ai_rh = 0x7f1301a9;

    public static final int rh_cc1 = 0x7f1301aa;

    public static final int rh_cc2 = 0x7f1301ab;

    public static final int rh_ccf = 0x7f1301ac;

    public static final int rh_chn = 0x7f1301ad;

    public static final int rh_crcc = 0x7f1301ae;

    public static final int rh_fs = 0x7f1301af;

    public static final int rh_mh = 0x7f1301b0;

    public static final int rh_pcr = 0x7f1301b1;

    public static final int rh_reccn = 0x7f1301b2;

    public static final int rh_sch = 0x7f1301b3;

    public static final int rh_shn = 0x7f1301b4;

    public static final int rh_wh = 0x7f1301b5;

    public static final int route_details = 0x7f1301b6;

    public static final int route_schedule = 0x7f1301b7;

    public static final int route_schedule1 = 0x7f1301b8;

    public static final int rs_details = 0x7f1301b9;

    public static final int search_menu_title = 0x7f1301c1;

    public static final int search_msg = 0x7f1301c2;

    public static final int search_pnr = 0x7f1301c3;

    public static final int search_station = 0x7f1301c4;

    public static final int search_train = 0x7f1301c5;

    public static final int search_trains = 0x7f1301c6;

    public static final int search_trains1 = 0x7f1301c7;

    public static final int seat_availability = 0x7f1301cb;

    public static final int seat_availability1 = 0x7f1301cc;

    public static final int seat_availiblity_msg = 0x7f1301cd;

    public static final int seat_map = 0x7f1301ce;

    public static final int seat_prediction = 0x7f1301cf;

    public static final int second_ac = 0x7f1301d0;

    public static final int second_ac_third_ac = 0x7f1301d1;

    public static final int second_check = 0x7f1301d2;

    public static final int second_sitting = 0x7f1301d3;

    public static final int security_helpline_num = 0x7f1301d4;

    public static final int select_date = 0x7f1301d5;

    public static final int senior_citizen_helpline = 0x7f1301d6;

    public static final int server_error = 0x7f1301d7;

    public static final int show_coach = 0x7f1301d8;

    public static final int sleeper = 0x7f1301db;

    public static final int smile_rating_bad = 0x7f1301dc;

    public static final int smile_rating_good = 0x7f1301dd;

    public static final int smile_rating_great = 0x7f1301de;

    public static final int smile_rating_okay = 0x7f1301df;

    public static final int smile_rating_terrible = 0x7f1301e0;

    public static final int source_station_name = 0x7f1301e1;

    public static final int src = 0x7f1301e2;

    public static final int start_msg = 0x7f1301e3;

    public static final int station_info = 0x7f1301e4;

    public static final int station_status = 0x7f1301e5;

    public static final int subscribe_KEY1 = 0x7f1301e7;

    public static final int third_ac = 0x7f1301e8;

    public static final int three_ac_economy = 0x7f1301e9;

    public static final int time_table = 0x7f1301ea;

    public static final int time_table1 = 0x7f1301eb;

    public static final int to = 0x7f1301ec;

    public static final int toast_click_train = 0x7f1301ed;

    public static final int toast_message = 0x7f1301ee;

    public static final int toast_pnr_empty = 0x7f1301ef;

    public static final int toast_sd_empty = 0x7f1301f0;

    public static final int toast_sd_list = 0x7f1301f1;

    public static final int toast_select_station_list = 0x7f1301f2;

    public static final int toast_select_trainno = 0x7f1301f3;

    public static final int toast_train_nn_empty = 0x7f1301f4;

    public static final int train_code_name = 0x7f1301f5;

    public static final int train_qna = 0x7f1301f6;

    public static final int train_results = 0x7f1301f7;

    public static final int whereISTrain = 0x7f1301f9;

    public static final int where_my_train = 0x7f1301fa;

    public static final int women_helpline = 0x7f1301fb;

    public static final int xml_text_proceed = 0x7f1301fc;

    public static final int xml_text_search = 0x7f1301fd;

    public static final int xml_text_show_trains = 0x7f1301fe;

    public static final int yes = 0x7f1301ff;

    private string() {}
  }

  public static final class style {
    public static final int AdAttributionadmob = 0x7f140003;

    public static final int AppTheme = 0x7f140030;

    public static final int CustomAlertDialog = 0x7f140148;

    public static final int DialogTheme = 0x7f140149;

    public static final int EmptyTheme = 0x7f14014a;

    public static final int MyAlertDialogStyle = 0x7f14016e;

    public static final int tabStyle = 0x7f1404bf;

    private style() {}
  }

  public static final class styleable {
    public static final int[] MyMainTextView = {  };

    public static final int[] TemplateView = {
      0x7f040272
    };

    public static final int TemplateView_gnt_template_type = 0;

    public static final int[] TimelineView = {
      0x7f040529, 0x7f04052a, 0x7f04052b, 0x7f04052c, 0x7f04052d,
      0x7f04052e, 0x7f04052f, 0x7f040530, 0x7f040531, 0x7f040532,
      0x7f040533
    };

    public static final int TimelineView_timeline_alignment = 0;

    public static final int TimelineView_timeline_drawInternal = 1;

    public static final int TimelineView_timeline_indicatorColor = 2;

    public static final int TimelineView_timeline_indicatorSize = 3;

    public static final int TimelineView_timeline_internalColor = 4;

    public static final int TimelineView_timeline_internalDrawable = 5;

    public static final int TimelineView_timeline_internalPadding = 6;

    public static final int TimelineView_timeline_lineColor = 7;

    public static final int TimelineView_timeline_lineStyle = 8;

    public static final int TimelineView_timeline_lineWidth = 9;

    public static final int TimelineView_timeline_type = 10;

    private styleable() {}
  }

  public static final class xml {
    public static final int filepaths = 0x7f160000;

    public static final int image_share_filepaths = 0x7f160003;

    private xml() {}
  }
}
