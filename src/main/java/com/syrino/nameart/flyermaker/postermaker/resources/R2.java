/*
 * Maps names to fixed integer ids, in three groups nested inside one holder class: drawable with
 * four ids, layout with two and string with 660. Nothing runs here: there are no methods, no state
 * and no call order, and callers only read the constants through qualified names such as
 * R2.string.text5. Each group uses its own numeric band, and the bands do not overlap, so no two
 * values anywhere in the class are equal. In the drawable and string groups the value follows from
 * the number in the name by a fixed offset, so an id can be found by arithmetic instead of by
 * search.
 */
package com.syrino.nameart.flyermaker.postermaker.resources;

/**
 * Every field below is a static final int set from a literal, which makes it a compile-time
 * constant in Java. The compiler copies such a value straight into each class that reads it, so if
 * a number here changes, those classes keep the old number until they are rebuilt too. The largest
 * value in the class, layout.screen2 at 2131427590, is 16056057 below Integer.MAX_VALUE
 * (2147483647). Every id is therefore a positive int, and adding small offsets to one does not
 * overflow.
 */
public final class R2 {
    /**
     * The four drawable ids are consecutive, and each one equals 2131231089 plus the number in its
     * name. For example, icon3 is 2131231089 + 3 = 2131231092. The band 2131231090 to 2131231093
     * lies above the whole string band (which ends at 2131100308) and below the layout band (which
     * starts at 2131427430). So a value from this group cannot equal a value from either of the
     * other two.
     */
    public static final class drawable {
        public static final int icon1 = 2131231090;
        public static final int icon2 = 2131231091;
        public static final int icon3 = 2131231092;
        public static final int icon4 = 2131231093;
    }

    /**
     * The two layout ids are not consecutive: screen2 minus screen1 is 2131427590 - 2131427430 =
     * 160. Unlike the other groups, no fixed offset links these names to their values, so each
     * must be read from its own line. Both values are higher than every drawable and string id.
     */
    public static final class layout {
        public static final int screen1 = 2131427430;
        public static final int screen2 = 2131427590;
    }

    /**
     * Every string id equals 2131099648 plus the number in its name. For example, text1 is
     * 2131099649, text352 is 2131099648 + 352 = 2131100000, and text660 is 2131100308. The names
     * text1 through text660 each appear once, so the values fill the range 2131099649 to
     * 2131100308 without gaps or repeats. Only the first 25 are declared in numeric order; the
     * rest are laid out in rows, so the textual order is not the numeric order.
     */
    public static final class string {
        /**
         * The first run, text1 through text25, is declared one name per line in ascending order,
         * and each line is one more than the line before. For example, text10 is 2131099648 + 10 =
         * 2131099658. This run is the only part of the string group where the textual order
         * matches the numeric order.
         */
        public static final int text1 = 2131099649;
        public static final int text2 = 2131099650;
        public static final int text3 = 2131099651;
        public static final int text4 = 2131099652;
        public static final int text5 = 2131099653;
        public static final int text6 = 2131099654;
        public static final int text7 = 2131099655;
        public static final int text8 = 2131099656;
        public static final int text9 = 2131099657;
        public static final int text10 = 2131099658;
        public static final int text11 = 2131099659;
        public static final int text12 = 2131099660;
        public static final int text13 = 2131099661;
        public static final int text14 = 2131099662;
        public static final int text15 = 2131099663;
        public static final int text16 = 2131099664;
        public static final int text17 = 2131099665;
        public static final int text18 = 2131099666;
        public static final int text19 = 2131099667;
        public static final int text20 = 2131099668;
        public static final int text21 = 2131099669;
        public static final int text22 = 2131099670;
        public static final int text23 = 2131099671;
        public static final int text24 = 2131099672;
        public static final int text25 = 2131099673;
        /**
         * From here on, the declarations come in rows. A row starts at some name N between 26 and
         * 77, and then steps the name number by 52: text26, text78, text130 and so on up to
         * text650. The values step by 52 as well, because of the fixed offset; for example, text78
         * - text26 = 2131099726 - 2131099674 = 52. The row heads 26 to 77 are 52 consecutive
         * numbers, so together the rows cover every name from 26 to 660 exactly once.
         */
        public static final int text26 = 2131099674;
        public static final int text78 = 2131099726;
        public static final int text130 = 2131099778;
        public static final int text182 = 2131099830;
        public static final int text234 = 2131099882;
        public static final int text286 = 2131099934;
        public static final int text338 = 2131099986;
        public static final int text390 = 2131100038;
        public static final int text442 = 2131100090;
        public static final int text494 = 2131100142;
        public static final int text546 = 2131100194;
        public static final int text598 = 2131100246;
        public static final int text650 = 2131100298;
        /**
         * The row for text27 has 13 entries, ending at text651. The rows headed 26 to 36 all have
         * 13 entries, because the 13th name, N + 52 × 12, is at most 36 + 624 = 660. To find where
         * any textM with M of 26 or more sits, take its row head 26 + ((M - 26) mod 52). For
         * example, text651 gives 26 + (625 mod 52) = 26 + 1 = 27, which is this row.
         */
        public static final int text27 = 2131099675;
        public static final int text79 = 2131099727;
        public static final int text131 = 2131099779;
        public static final int text183 = 2131099831;
        public static final int text235 = 2131099883;
        public static final int text287 = 2131099935;
        public static final int text339 = 2131099987;
        public static final int text391 = 2131100039;
        public static final int text443 = 2131100091;
        public static final int text495 = 2131100143;
        public static final int text547 = 2131100195;
        public static final int text599 = 2131100247;
        public static final int text651 = 2131100299;
        public static final int text28 = 2131099676;
        public static final int text80 = 2131099728;
        public static final int text132 = 2131099780;
        public static final int text184 = 2131099832;
        public static final int text236 = 2131099884;
        public static final int text288 = 2131099936;
        public static final int text340 = 2131099988;
        public static final int text392 = 2131100040;
        public static final int text444 = 2131100092;
        public static final int text496 = 2131100144;
        public static final int text548 = 2131100196;
        public static final int text600 = 2131100248;
        public static final int text652 = 2131100300;
        public static final int text29 = 2131099677;
        public static final int text81 = 2131099729;
        public static final int text133 = 2131099781;
        public static final int text185 = 2131099833;
        public static final int text237 = 2131099885;
        public static final int text289 = 2131099937;
        public static final int text341 = 2131099989;
        public static final int text393 = 2131100041;
        public static final int text445 = 2131100093;
        public static final int text497 = 2131100145;
        public static final int text549 = 2131100197;
        public static final int text601 = 2131100249;
        public static final int text653 = 2131100301;
        public static final int text30 = 2131099678;
        public static final int text82 = 2131099730;
        public static final int text134 = 2131099782;
        public static final int text186 = 2131099834;
        public static final int text238 = 2131099886;
        public static final int text290 = 2131099938;
        public static final int text342 = 2131099990;
        public static final int text394 = 2131100042;
        public static final int text446 = 2131100094;
        public static final int text498 = 2131100146;
        public static final int text550 = 2131100198;
        public static final int text602 = 2131100250;
        public static final int text654 = 2131100302;
        public static final int text31 = 2131099679;
        public static final int text83 = 2131099731;
        public static final int text135 = 2131099783;
        public static final int text187 = 2131099835;
        public static final int text239 = 2131099887;
        public static final int text291 = 2131099939;
        public static final int text343 = 2131099991;
        public static final int text395 = 2131100043;
        public static final int text447 = 2131100095;
        public static final int text499 = 2131100147;
        public static final int text551 = 2131100199;
        public static final int text603 = 2131100251;
        public static final int text655 = 2131100303;
        public static final int text32 = 2131099680;
        public static final int text84 = 2131099732;
        public static final int text136 = 2131099784;
        public static final int text188 = 2131099836;
        public static final int text240 = 2131099888;
        public static final int text292 = 2131099940;
        public static final int text344 = 2131099992;
        public static final int text396 = 2131100044;
        public static final int text448 = 2131100096;
        public static final int text500 = 2131100148;
        public static final int text552 = 2131100200;
        public static final int text604 = 2131100252;
        public static final int text656 = 2131100304;
        public static final int text33 = 2131099681;
        public static final int text85 = 2131099733;
        public static final int text137 = 2131099785;
        public static final int text189 = 2131099837;
        public static final int text241 = 2131099889;
        public static final int text293 = 2131099941;
        public static final int text345 = 2131099993;
        public static final int text397 = 2131100045;
        public static final int text449 = 2131100097;
        public static final int text501 = 2131100149;
        public static final int text553 = 2131100201;
        public static final int text605 = 2131100253;
        public static final int text657 = 2131100305;
        public static final int text34 = 2131099682;
        public static final int text86 = 2131099734;
        public static final int text138 = 2131099786;
        public static final int text190 = 2131099838;
        public static final int text242 = 2131099890;
        public static final int text294 = 2131099942;
        public static final int text346 = 2131099994;
        public static final int text398 = 2131100046;
        public static final int text450 = 2131100098;
        public static final int text502 = 2131100150;
        public static final int text554 = 2131100202;
        public static final int text606 = 2131100254;
        public static final int text658 = 2131100306;
        public static final int text35 = 2131099683;
        public static final int text87 = 2131099735;
        public static final int text139 = 2131099787;
        public static final int text191 = 2131099839;
        public static final int text243 = 2131099891;
        public static final int text295 = 2131099943;
        public static final int text347 = 2131099995;
        public static final int text399 = 2131100047;
        public static final int text451 = 2131100099;
        public static final int text503 = 2131100151;
        public static final int text555 = 2131100203;
        public static final int text607 = 2131100255;
        public static final int text659 = 2131100307;
        /**
         * The row headed 36 is the last one with 13 entries. Its final name, text660, is the
         * highest string id, and its value 2131099648 + 660 = 2131100308 is the top of the string
         * band.
         */
        public static final int text36 = 2131099684;
        public static final int text88 = 2131099736;
        public static final int text140 = 2131099788;
        public static final int text192 = 2131099840;
        public static final int text244 = 2131099892;
        public static final int text296 = 2131099944;
        public static final int text348 = 2131099996;
        public static final int text400 = 2131100048;
        public static final int text452 = 2131100100;
        public static final int text504 = 2131100152;
        public static final int text556 = 2131100204;
        public static final int text608 = 2131100256;
        public static final int text660 = 2131100308;
        /**
         * From the row headed 37 onward, each row has only 12 entries. A 13th entry would be 37 +
         * 52 × 12 = 661, which is past the highest name, 660. So this row stops at text609, which
         * is 37 + 52 × 11, with value 2131099648 + 609 = 2131100257.
         */
        public static final int text37 = 2131099685;
        public static final int text89 = 2131099737;
        public static final int text141 = 2131099789;
        public static final int text193 = 2131099841;
        public static final int text245 = 2131099893;
        public static final int text297 = 2131099945;
        public static final int text349 = 2131099997;
        public static final int text401 = 2131100049;
        public static final int text453 = 2131100101;
        public static final int text505 = 2131100153;
        public static final int text557 = 2131100205;
        public static final int text609 = 2131100257;
        public static final int text38 = 2131099686;
        public static final int text90 = 2131099738;
        public static final int text142 = 2131099790;
        public static final int text194 = 2131099842;
        public static final int text246 = 2131099894;
        public static final int text298 = 2131099946;
        public static final int text350 = 2131099998;
        public static final int text402 = 2131100050;
        public static final int text454 = 2131100102;
        public static final int text506 = 2131100154;
        public static final int text558 = 2131100206;
        public static final int text610 = 2131100258;
        public static final int text39 = 2131099687;
        public static final int text91 = 2131099739;
        public static final int text143 = 2131099791;
        public static final int text195 = 2131099843;
        public static final int text247 = 2131099895;
        public static final int text299 = 2131099947;
        /**
         * text351 and text352, on the next row, are where the values cross 2131100000: text351 is
         * 2131099999 and text352 is 2131100000. Because the values rise in steps of 52 within a
         * row, this crossing point appears in a different row from its numeric neighbours.
         */
        public static final int text351 = 2131099999;
        public static final int text403 = 2131100051;
        public static final int text455 = 2131100103;
        public static final int text507 = 2131100155;
        public static final int text559 = 2131100207;
        public static final int text611 = 2131100259;
        public static final int text40 = 2131099688;
        public static final int text92 = 2131099740;
        public static final int text144 = 2131099792;
        public static final int text196 = 2131099844;
        public static final int text248 = 2131099896;
        public static final int text300 = 2131099948;
        public static final int text352 = 2131100000;
        public static final int text404 = 2131100052;
        public static final int text456 = 2131100104;
        public static final int text508 = 2131100156;
        public static final int text560 = 2131100208;
        public static final int text612 = 2131100260;
        public static final int text41 = 2131099689;
        public static final int text93 = 2131099741;
        public static final int text145 = 2131099793;
        public static final int text197 = 2131099845;
        public static final int text249 = 2131099897;
        public static final int text301 = 2131099949;
        public static final int text353 = 2131100001;
        public static final int text405 = 2131100053;
        public static final int text457 = 2131100105;
        public static final int text509 = 2131100157;
        public static final int text561 = 2131100209;
        public static final int text613 = 2131100261;
        public static final int text42 = 2131099690;
        public static final int text94 = 2131099742;
        public static final int text146 = 2131099794;
        public static final int text198 = 2131099846;
        public static final int text250 = 2131099898;
        public static final int text302 = 2131099950;
        public static final int text354 = 2131100002;
        public static final int text406 = 2131100054;
        public static final int text458 = 2131100106;
        public static final int text510 = 2131100158;
        public static final int text562 = 2131100210;
        public static final int text614 = 2131100262;
        public static final int text43 = 2131099691;
        public static final int text95 = 2131099743;
        public static final int text147 = 2131099795;
        public static final int text199 = 2131099847;
        public static final int text251 = 2131099899;
        public static final int text303 = 2131099951;
        public static final int text355 = 2131100003;
        public static final int text407 = 2131100055;
        public static final int text459 = 2131100107;
        public static final int text511 = 2131100159;
        public static final int text563 = 2131100211;
        public static final int text615 = 2131100263;
        public static final int text44 = 2131099692;
        public static final int text96 = 2131099744;
        public static final int text148 = 2131099796;
        public static final int text200 = 2131099848;
        public static final int text252 = 2131099900;
        public static final int text304 = 2131099952;
        public static final int text356 = 2131100004;
        public static final int text408 = 2131100056;
        public static final int text460 = 2131100108;
        public static final int text512 = 2131100160;
        public static final int text564 = 2131100212;
        public static final int text616 = 2131100264;
        public static final int text45 = 2131099693;
        public static final int text97 = 2131099745;
        public static final int text149 = 2131099797;
        public static final int text201 = 2131099849;
        public static final int text253 = 2131099901;
        public static final int text305 = 2131099953;
        public static final int text357 = 2131100005;
        public static final int text409 = 2131100057;
        public static final int text461 = 2131100109;
        public static final int text513 = 2131100161;
        public static final int text565 = 2131100213;
        public static final int text617 = 2131100265;
        public static final int text46 = 2131099694;
        public static final int text98 = 2131099746;
        public static final int text150 = 2131099798;
        public static final int text202 = 2131099850;
        public static final int text254 = 2131099902;
        public static final int text306 = 2131099954;
        public static final int text358 = 2131100006;
        public static final int text410 = 2131100058;
        public static final int text462 = 2131100110;
        public static final int text514 = 2131100162;
        public static final int text566 = 2131100214;
        public static final int text618 = 2131100266;
        public static final int text47 = 2131099695;
        public static final int text99 = 2131099747;
        public static final int text151 = 2131099799;
        public static final int text203 = 2131099851;
        public static final int text255 = 2131099903;
        public static final int text307 = 2131099955;
        public static final int text359 = 2131100007;
        public static final int text411 = 2131100059;
        public static final int text463 = 2131100111;
        public static final int text515 = 2131100163;
        public static final int text567 = 2131100215;
        public static final int text619 = 2131100267;
        public static final int text48 = 2131099696;
        public static final int text100 = 2131099748;
        public static final int text152 = 2131099800;
        public static final int text204 = 2131099852;
        public static final int text256 = 2131099904;
        public static final int text308 = 2131099956;
        public static final int text360 = 2131100008;
        public static final int text412 = 2131100060;
        public static final int text464 = 2131100112;
        public static final int text516 = 2131100164;
        public static final int text568 = 2131100216;
        public static final int text620 = 2131100268;
        public static final int text49 = 2131099697;
        public static final int text101 = 2131099749;
        public static final int text153 = 2131099801;
        public static final int text205 = 2131099853;
        public static final int text257 = 2131099905;
        public static final int text309 = 2131099957;
        public static final int text361 = 2131100009;
        public static final int text413 = 2131100061;
        public static final int text465 = 2131100113;
        public static final int text517 = 2131100165;
        public static final int text569 = 2131100217;
        public static final int text621 = 2131100269;
        /**
         * Lookup example in the middle of the block: text414 has row head 26 + ((414 - 26) mod 52)
         * = 26 + 24 = 50, so it sits in this row. It is the 8th entry, since 50 + 52 × 7 = 414.
         * Its value is 2131099648 + 414 = 2131100062.
         */
        public static final int text50 = 2131099698;
        public static final int text102 = 2131099750;
        public static final int text154 = 2131099802;
        public static final int text206 = 2131099854;
        public static final int text258 = 2131099906;
        public static final int text310 = 2131099958;
        public static final int text362 = 2131100010;
        public static final int text414 = 2131100062;
        public static final int text466 = 2131100114;
        public static final int text518 = 2131100166;
        public static final int text570 = 2131100218;
        public static final int text622 = 2131100270;
        public static final int text51 = 2131099699;
        public static final int text103 = 2131099751;
        public static final int text155 = 2131099803;
        public static final int text207 = 2131099855;
        public static final int text259 = 2131099907;
        public static final int text311 = 2131099959;
        public static final int text363 = 2131100011;
        public static final int text415 = 2131100063;
        public static final int text467 = 2131100115;
        public static final int text519 = 2131100167;
        public static final int text571 = 2131100219;
        public static final int text623 = 2131100271;
        public static final int text52 = 2131099700;
        public static final int text104 = 2131099752;
        public static final int text156 = 2131099804;
        public static final int text208 = 2131099856;
        public static final int text260 = 2131099908;
        public static final int text312 = 2131099960;
        public static final int text364 = 2131100012;
        public static final int text416 = 2131100064;
        public static final int text468 = 2131100116;
        public static final int text520 = 2131100168;
        public static final int text572 = 2131100220;
        public static final int text624 = 2131100272;
        public static final int text53 = 2131099701;
        public static final int text105 = 2131099753;
        public static final int text157 = 2131099805;
        public static final int text209 = 2131099857;
        public static final int text261 = 2131099909;
        public static final int text313 = 2131099961;
        public static final int text365 = 2131100013;
        public static final int text417 = 2131100065;
        public static final int text469 = 2131100117;
        public static final int text521 = 2131100169;
        public static final int text573 = 2131100221;
        public static final int text625 = 2131100273;
        public static final int text54 = 2131099702;
        public static final int text106 = 2131099754;
        public static final int text158 = 2131099806;
        public static final int text210 = 2131099858;
        public static final int text262 = 2131099910;
        public static final int text314 = 2131099962;
        public static final int text366 = 2131100014;
        public static final int text418 = 2131100066;
        public static final int text470 = 2131100118;
        public static final int text522 = 2131100170;
        public static final int text574 = 2131100222;
        public static final int text626 = 2131100274;
        public static final int text55 = 2131099703;
        public static final int text107 = 2131099755;
        public static final int text159 = 2131099807;
        public static final int text211 = 2131099859;
        public static final int text263 = 2131099911;
        public static final int text315 = 2131099963;
        public static final int text367 = 2131100015;
        public static final int text419 = 2131100067;
        public static final int text471 = 2131100119;
        public static final int text523 = 2131100171;
        public static final int text575 = 2131100223;
        public static final int text627 = 2131100275;
        public static final int text56 = 2131099704;
        public static final int text108 = 2131099756;
        public static final int text160 = 2131099808;
        public static final int text212 = 2131099860;
        public static final int text264 = 2131099912;
        public static final int text316 = 2131099964;
        public static final int text368 = 2131100016;
        public static final int text420 = 2131100068;
        public static final int text472 = 2131100120;
        public static final int text524 = 2131100172;
        public static final int text576 = 2131100224;
        public static final int text628 = 2131100276;
        public static final int text57 = 2131099705;
        public static final int text109 = 2131099757;
        public static final int text161 = 2131099809;
        public static final int text213 = 2131099861;
        public static final int text265 = 2131099913;
        public static final int text317 = 2131099965;
        public static final int text369 = 2131100017;
        public static final int text421 = 2131100069;
        public static final int text473 = 2131100121;
        public static final int text525 = 2131100173;
        public static final int text577 = 2131100225;
        public static final int text629 = 2131100277;
        public static final int text58 = 2131099706;
        public static final int text110 = 2131099758;
        public static final int text162 = 2131099810;
        public static final int text214 = 2131099862;
        public static final int text266 = 2131099914;
        public static final int text318 = 2131099966;
        public static final int text370 = 2131100018;
        public static final int text422 = 2131100070;
        public static final int text474 = 2131100122;
        public static final int text526 = 2131100174;
        public static final int text578 = 2131100226;
        public static final int text630 = 2131100278;
        public static final int text59 = 2131099707;
        public static final int text111 = 2131099759;
        public static final int text163 = 2131099811;
        public static final int text215 = 2131099863;
        public static final int text267 = 2131099915;
        public static final int text319 = 2131099967;
        public static final int text371 = 2131100019;
        public static final int text423 = 2131100071;
        public static final int text475 = 2131100123;
        public static final int text527 = 2131100175;
        public static final int text579 = 2131100227;
        public static final int text631 = 2131100279;
        public static final int text60 = 2131099708;
        public static final int text112 = 2131099760;
        public static final int text164 = 2131099812;
        public static final int text216 = 2131099864;
        public static final int text268 = 2131099916;
        public static final int text320 = 2131099968;
        public static final int text372 = 2131100020;
        public static final int text424 = 2131100072;
        public static final int text476 = 2131100124;
        public static final int text528 = 2131100176;
        public static final int text580 = 2131100228;
        public static final int text632 = 2131100280;
        public static final int text61 = 2131099709;
        public static final int text113 = 2131099761;
        public static final int text165 = 2131099813;
        public static final int text217 = 2131099865;
        public static final int text269 = 2131099917;
        public static final int text321 = 2131099969;
        public static final int text373 = 2131100021;
        public static final int text425 = 2131100073;
        public static final int text477 = 2131100125;
        public static final int text529 = 2131100177;
        public static final int text581 = 2131100229;
        public static final int text633 = 2131100281;
        public static final int text62 = 2131099710;
        public static final int text114 = 2131099762;
        public static final int text166 = 2131099814;
        public static final int text218 = 2131099866;
        public static final int text270 = 2131099918;
        public static final int text322 = 2131099970;
        public static final int text374 = 2131100022;
        public static final int text426 = 2131100074;
        public static final int text478 = 2131100126;
        public static final int text530 = 2131100178;
        public static final int text582 = 2131100230;
        public static final int text634 = 2131100282;
        /**
         * Lookup example: text531 has row head 26 + ((531 - 26) mod 52) = 26 + 37 = 63, so it sits
         * in this row. It is the 10th entry, since 63 + 52 × 9 = 531. Its value is 2131099648 +
         * 531 = 2131100179, which is 468 more than the row head's value 2131099711, because 9 × 52
         * = 468.
         */
        public static final int text63 = 2131099711;
        public static final int text115 = 2131099763;
        public static final int text167 = 2131099815;
        public static final int text219 = 2131099867;
        public static final int text271 = 2131099919;
        public static final int text323 = 2131099971;
        public static final int text375 = 2131100023;
        public static final int text427 = 2131100075;
        public static final int text479 = 2131100127;
        public static final int text531 = 2131100179;
        public static final int text583 = 2131100231;
        public static final int text635 = 2131100283;
        public static final int text64 = 2131099712;
        public static final int text116 = 2131099764;
        public static final int text168 = 2131099816;
        public static final int text220 = 2131099868;
        public static final int text272 = 2131099920;
        public static final int text324 = 2131099972;
        public static final int text376 = 2131100024;
        public static final int text428 = 2131100076;
        public static final int text480 = 2131100128;
        public static final int text532 = 2131100180;
        public static final int text584 = 2131100232;
        public static final int text636 = 2131100284;
        public static final int text65 = 2131099713;
        public static final int text117 = 2131099765;
        public static final int text169 = 2131099817;
        public static final int text221 = 2131099869;
        public static final int text273 = 2131099921;
        public static final int text325 = 2131099973;
        public static final int text377 = 2131100025;
        public static final int text429 = 2131100077;
        public static final int text481 = 2131100129;
        public static final int text533 = 2131100181;
        public static final int text585 = 2131100233;
        public static final int text637 = 2131100285;
        public static final int text66 = 2131099714;
        public static final int text118 = 2131099766;
        public static final int text170 = 2131099818;
        public static final int text222 = 2131099870;
        public static final int text274 = 2131099922;
        public static final int text326 = 2131099974;
        public static final int text378 = 2131100026;
        public static final int text430 = 2131100078;
        public static final int text482 = 2131100130;
        public static final int text534 = 2131100182;
        public static final int text586 = 2131100234;
        public static final int text638 = 2131100286;
        public static final int text67 = 2131099715;
        public static final int text119 = 2131099767;
        public static final int text171 = 2131099819;
        public static final int text223 = 2131099871;
        public static final int text275 = 2131099923;
        public static final int text327 = 2131099975;
        public static final int text379 = 2131100027;
        public static final int text431 = 2131100079;
        public static final int text483 = 2131100131;
        public static final int text535 = 2131100183;
        public static final int text587 = 2131100235;
        public static final int text639 = 2131100287;
        public static final int text68 = 2131099716;
        public static final int text120 = 2131099768;
        public static final int text172 = 2131099820;
        public static final int text224 = 2131099872;
        public static final int text276 = 2131099924;
        public static final int text328 = 2131099976;
        public static final int text380 = 2131100028;
        public static final int text432 = 2131100080;
        public static final int text484 = 2131100132;
        public static final int text536 = 2131100184;
        public static final int text588 = 2131100236;
        public static final int text640 = 2131100288;
        public static final int text69 = 2131099717;
        public static final int text121 = 2131099769;
        public static final int text173 = 2131099821;
        public static final int text225 = 2131099873;
        public static final int text277 = 2131099925;
        public static final int text329 = 2131099977;
        public static final int text381 = 2131100029;
        public static final int text433 = 2131100081;
        public static final int text485 = 2131100133;
        public static final int text537 = 2131100185;
        public static final int text589 = 2131100237;
        public static final int text641 = 2131100289;
        public static final int text70 = 2131099718;
        public static final int text122 = 2131099770;
        public static final int text174 = 2131099822;
        public static final int text226 = 2131099874;
        public static final int text278 = 2131099926;
        public static final int text330 = 2131099978;
        public static final int text382 = 2131100030;
        public static final int text434 = 2131100082;
        public static final int text486 = 2131100134;
        public static final int text538 = 2131100186;
        public static final int text590 = 2131100238;
        public static final int text642 = 2131100290;
        public static final int text71 = 2131099719;
        public static final int text123 = 2131099771;
        public static final int text175 = 2131099823;
        public static final int text227 = 2131099875;
        public static final int text279 = 2131099927;
        public static final int text331 = 2131099979;
        public static final int text383 = 2131100031;
        public static final int text435 = 2131100083;
        public static final int text487 = 2131100135;
        public static final int text539 = 2131100187;
        public static final int text591 = 2131100239;
        public static final int text643 = 2131100291;
        /**
         * In this row, text72 is 2131099720 and text644 is 2131100292. Their difference is 572,
         * which is 11 steps of 52, matching the 11 name steps from 72 to 644.
         */
        public static final int text72 = 2131099720;
        public static final int text124 = 2131099772;
        public static final int text176 = 2131099824;
        public static final int text228 = 2131099876;
        public static final int text280 = 2131099928;
        public static final int text332 = 2131099980;
        public static final int text384 = 2131100032;
        public static final int text436 = 2131100084;
        public static final int text488 = 2131100136;
        public static final int text540 = 2131100188;
        public static final int text592 = 2131100240;
        public static final int text644 = 2131100292;
        public static final int text73 = 2131099721;
        public static final int text125 = 2131099773;
        public static final int text177 = 2131099825;
        public static final int text229 = 2131099877;
        public static final int text281 = 2131099929;
        public static final int text333 = 2131099981;
        public static final int text385 = 2131100033;
        public static final int text437 = 2131100085;
        public static final int text489 = 2131100137;
        public static final int text541 = 2131100189;
        public static final int text593 = 2131100241;
        public static final int text645 = 2131100293;
        public static final int text74 = 2131099722;
        public static final int text126 = 2131099774;
        public static final int text178 = 2131099826;
        public static final int text230 = 2131099878;
        public static final int text282 = 2131099930;
        public static final int text334 = 2131099982;
        public static final int text386 = 2131100034;
        public static final int text438 = 2131100086;
        public static final int text490 = 2131100138;
        public static final int text542 = 2131100190;
        public static final int text594 = 2131100242;
        public static final int text646 = 2131100294;
        public static final int text75 = 2131099723;
        public static final int text127 = 2131099775;
        public static final int text179 = 2131099827;
        public static final int text231 = 2131099879;
        public static final int text283 = 2131099931;
        public static final int text335 = 2131099983;
        public static final int text387 = 2131100035;
        public static final int text439 = 2131100087;
        public static final int text491 = 2131100139;
        public static final int text543 = 2131100191;
        public static final int text595 = 2131100243;
        public static final int text647 = 2131100295;
        /**
         * Lookup example near the end: text440 has row head 26 + (414 mod 52) = 26 + 50 = 76, so
         * it sits in this row. It is the 8th entry, since 76 + 52 × 7 = 440. Its value is
         * 2131099648 + 440 = 2131100088.
         */
        public static final int text76 = 2131099724;
        public static final int text128 = 2131099776;
        public static final int text180 = 2131099828;
        public static final int text232 = 2131099880;
        public static final int text284 = 2131099932;
        public static final int text336 = 2131099984;
        public static final int text388 = 2131100036;
        public static final int text440 = 2131100088;
        public static final int text492 = 2131100140;
        public static final int text544 = 2131100192;
        public static final int text596 = 2131100244;
        public static final int text648 = 2131100296;
        /**
         * The last row is headed 77 and ends at text649, because 77 + 52 × 11 = 649 and one more
         * step would give 701, past 660. Together with the 25 lines before the rows, 11 rows of 13
         * entries and 41 rows of 12 entries, the group holds 25 + 143 + 492 = 660 constants: one
         * for each name from text1 to text660.
         */
        public static final int text77 = 2131099725;
        public static final int text129 = 2131099777;
        public static final int text181 = 2131099829;
        public static final int text233 = 2131099881;
        public static final int text285 = 2131099933;
        public static final int text337 = 2131099985;
        public static final int text389 = 2131100037;
        public static final int text441 = 2131100089;
        public static final int text493 = 2131100141;
        public static final int text545 = 2131100193;
        public static final int text597 = 2131100245;
        public static final int text649 = 2131100297;
    }
}
