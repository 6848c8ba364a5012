/*
 * Groups integer resource identifiers into nested holder classes by kind. Every field is public,
 * static and final, and no class here has methods. Outside Styleable, the values in each nested
 * class increase in declaration order. Styleable pairs int arrays with index constants that give
 * each element's position, and several of those elements repeat Attr values. Because each int
 * field is initialised with a literal, it is a compile-time constant that Java copies into any
 * code reading it, so changing a value means recompiling that code.
 */
package com.syrino.nameart.flyermaker.postermaker.res;

public final class ResourceIds {

    /**
     * Twelve attribute IDs, each of which also appears as an element of a Styleable array.
     */
    public static final class Attr {
        /**
         * Equals element 3 of Styleable.attrs_7f030274.
         */
        public static final int attr_7f030033 = 2130903091;
        /**
         * Equals element 5 of Styleable.attrs_7f0304b7.
         */
        public static final int attr_7f030207 = 2130903559;
        /**
         * This constant and the five after it (attr_7f030209 through attr_7f03020e) equal elements
         * 0 to 5 of Styleable.attrs_7f03020f, in the same order.
         */
        public static final int attr_7f030209 = 2130903561;
        public static final int attr_7f03020a = 2130903562;
        public static final int attr_7f03020b = 2130903563;
        public static final int attr_7f03020c = 2130903564;
        public static final int attr_7f03020d = 2130903565;
        public static final int attr_7f03020e = 2130903566;
        /**
         * This constant and the next two equal elements 6 to 8 of Styleable.attrs_7f0304b7.
         */
        public static final int attr_7f030210 = 2130903568;
        public static final int attr_7f030211 = 2130903569;
        public static final int attr_7f030212 = 2130903570;
        /**
         * Equals element 9, the last element, of Styleable.attrs_7f0304b7.
         */
        public static final int attr_7f0304b7 = 2130904247;
    }

    /**
     * Four constants; the first two are consecutive values, and the last two are not adjacent to
     * them or to each other.
     */
    public static final class Bool {

        public static final int bool_7f050338 = 2131034936;
        public static final int bool_7f050339 = 2131034937;
        public static final int bool_7f05034d = 2131034957;
        public static final int bool_7f050351 = 2131034961;
    }

    /**
     * Twenty-two constants in two consecutive runs: seven from 2131100420 to 2131100426, then
     * fifteen from 2131101226 to 2131101240.
     */
    public static final class Color2 {

        public static final int color_7f060304 = 2131100420;
        public static final int color_7f060305 = 2131100421;
        public static final int color_7f060306 = 2131100422;
        public static final int color_7f060307 = 2131100423;
        public static final int color_7f060308 = 2131100424;
        public static final int color_7f060309 = 2131100425;
        public static final int color_7f06030a = 2131100426;
        public static final int color_7f06062a = 2131101226;
        public static final int color_7f06062b = 2131101227;
        public static final int color_7f06062c = 2131101228;
        public static final int color_7f06062d = 2131101229;
        public static final int color_7f06062e = 2131101230;
        public static final int color_7f06062f = 2131101231;
        public static final int color_7f060630 = 2131101232;
        public static final int color_7f060631 = 2131101233;
        public static final int color_7f060632 = 2131101234;
        public static final int color_7f060633 = 2131101235;
        public static final int color_7f060634 = 2131101236;
        public static final int color_7f060635 = 2131101237;
        public static final int color_7f060636 = 2131101238;
        public static final int color_7f060637 = 2131101239;
        public static final int color_7f060638 = 2131101240;
    }

    /**
     * Twelve constants in two consecutive runs, eight from 2131165632 to 2131165639 and four from
     * 2131165641 to 2131165644, separated by one value.
     */
    public static final class Dimen {

        public static final int dimen_7f0701c0 = 2131165632;
        public static final int dimen_7f0701c1 = 2131165633;
        public static final int dimen_7f0701c2 = 2131165634;
        public static final int dimen_7f0701c3 = 2131165635;
        public static final int dimen_7f0701c4 = 2131165636;
        public static final int dimen_7f0701c5 = 2131165637;
        public static final int dimen_7f0701c6 = 2131165638;
        public static final int dimen_7f0701c7 = 2131165639;
        public static final int dimen_7f0701c9 = 2131165641;
        public static final int dimen_7f0701ca = 2131165642;
        public static final int dimen_7f0701cb = 2131165643;
        public static final int dimen_7f0701cc = 2131165644;
    }

    /**
     * Sixty-seven constants. The first thirty-three run consecutively from 2131230741 to
     * 2131230773, and the rest are spaced irregularly but still ascend.
     */
    public static final class Drawable2 {
        public static final int drawable_7f080015 = 2131230741;
        public static final int drawable_7f080016 = 2131230742;
        public static final int drawable_7f080017 = 2131230743;
        public static final int drawable_7f080018 = 2131230744;
        public static final int drawable_7f080019 = 2131230745;
        public static final int drawable_7f08001a = 2131230746;
        public static final int drawable_7f08001b = 2131230747;
        public static final int drawable_7f08001c = 2131230748;
        public static final int drawable_7f08001d = 2131230749;
        public static final int drawable_7f08001e = 2131230750;
        public static final int drawable_7f08001f = 2131230751;
        public static final int drawable_7f080020 = 2131230752;
        public static final int drawable_7f080021 = 2131230753;
        public static final int drawable_7f080022 = 2131230754;
        public static final int drawable_7f080023 = 2131230755;
        public static final int drawable_7f080024 = 2131230756;
        public static final int drawable_7f080025 = 2131230757;
        public static final int drawable_7f080026 = 2131230758;
        public static final int drawable_7f080027 = 2131230759;
        public static final int drawable_7f080028 = 2131230760;
        public static final int drawable_7f080029 = 2131230761;
        public static final int drawable_7f08002a = 2131230762;
        public static final int drawable_7f08002b = 2131230763;
        public static final int drawable_7f08002c = 2131230764;
        public static final int drawable_7f08002d = 2131230765;
        public static final int drawable_7f08002e = 2131230766;
        public static final int drawable_7f08002f = 2131230767;
        public static final int drawable_7f080030 = 2131230768;
        public static final int drawable_7f080031 = 2131230769;
        public static final int drawable_7f080032 = 2131230770;
        public static final int drawable_7f080033 = 2131230771;
        public static final int drawable_7f080034 = 2131230772;
        public static final int drawable_7f080035 = 2131230773;
        public static final int drawable_7f08003e = 2131230782;
        public static final int drawable_7f080041 = 2131230785;
        public static final int drawable_7f080043 = 2131230787;
        public static final int drawable_7f08004c = 2131230796;
        public static final int drawable_7f08004d = 2131230797;
        public static final int drawable_7f080067 = 2131230823;
        public static final int drawable_7f080078 = 2131230840;
        public static final int drawable_7f0800fe = 2131230974;
        public static final int drawable_7f08012b = 2131231019;
        public static final int drawable_7f080168 = 2131231080;
        public static final int drawable_7f08018e = 2131231118;
        public static final int drawable_7f08018f = 2131231119;
        public static final int drawable_7f0801df = 2131231199;
        public static final int drawable_7f0801e2 = 2131231202;
        public static final int drawable_7f08020d = 2131231245;
        public static final int drawable_7f08020e = 2131231246;
        public static final int drawable_7f0802c8 = 2131231432;
        public static final int drawable_7f0802ca = 2131231434;
        public static final int drawable_7f0802cb = 2131231435;
        public static final int drawable_7f0802cc = 2131231436;
        public static final int drawable_7f08032d = 2131231533;
        public static final int drawable_7f08032e = 2131231534;
        public static final int drawable_7f0803b0 = 2131231664;
        public static final int drawable_7f0803b1 = 2131231665;
        public static final int drawable_7f0803b2 = 2131231666;
        public static final int drawable_7f0803b3 = 2131231667;
        public static final int drawable_7f0803b7 = 2131231671;
        public static final int drawable_7f0803b9 = 2131231673;
        public static final int drawable_7f0803ba = 2131231674;
        public static final int drawable_7f0803bb = 2131231675;
        public static final int drawable_7f0803bd = 2131231677;
        public static final int drawable_7f0803be = 2131231678;
        public static final int drawable_7f0803d3 = 2131231699;
        public static final int drawable_7f0803d4 = 2131231700;
    }

    /**
     * Holds a single identifier.
     */
    public static final class Id {

        public static final int id_7f090044 = 2131296324;
    }

    /**
     * Seven constants: 2131427410 followed by three consecutive pairs.
     */
    public static final class Layout2 {

        public static final int layout_7f0b0052 = 2131427410;
        public static final int layout_7f0b00c5 = 2131427525;
        public static final int layout_7f0b00c6 = 2131427526;
        public static final int layout_7f0b00cd = 2131427533;
        public static final int layout_7f0b00ce = 2131427534;
        public static final int layout_7f0b00d2 = 2131427538;
        public static final int layout_7f0b00d3 = 2131427539;
    }

    /**
     * Holds a single identifier.
     */
    public static final class StringRes {

        public static final int string_7f110151 = 2131820881;
    }

    /**
     * Seven ascending constants; the first two and the last two are consecutive pairs.
     */
    public static final class Style {

        public static final int style_7f1201d0 = 2131886544;
        public static final int style_7f1201d1 = 2131886545;
        public static final int style_7f1201d3 = 2131886547;
        public static final int style_7f1201d6 = 2131886550;
        public static final int style_7f1201d8 = 2131886552;
        public static final int style_7f120347 = 2131886919;
        public static final int style_7f120348 = 2131886920;
    }

    /**
     * Each int array here is in ascending order and is followed by index constants numbered 0 to
     * length minus 1, where the constant ending in _k equals k and selects element k. Inserting or
     * removing an element shifts the positions of every element after it, so those index constants
     * must be renumbered to match. Keeping the ascending order fixes where a new element goes.
     */
    public static final class Styleable {

        /**
         * Five elements. Element 3 equals Attr.attr_7f030033, element 4 (2130903668) matches no
         * Attr constant, and element 0 (16843173) is also element 0 of attrs_01010514.
         */
        public static final int[] attrs_7f030274 = {16843173, 16843551, 16844359, 2130903091, 2130903668};
        /**
         * Example: attrs_7f030274_3 is 3, so indexing the array with it yields 2130903091.
         */
        public static final int attrs_7f030274_0 = 0;
        public static final int attrs_7f030274_1 = 1;
        public static final int attrs_7f030274_2 = 2;
        public static final int attrs_7f030274_3 = 3;
        public static final int attrs_7f030274_4 = 4;
        /**
         * Seven elements. The first six equal Attr.attr_7f030209 through attr_7f03020e in order,
         * and the last, 2130903567, falls between attr_7f03020e and attr_7f030210 and matches no
         * Attr constant.
         */
        public static final int[] attrs_7f03020f = {2130903561, 2130903562, 2130903563, 2130903564, 2130903565, 2130903566, 2130903567};
        /**
         * Example: attrs_7f03020f_3 is 3, which selects 2130903564, the value of
         * Attr.attr_7f03020c.
         */
        public static final int attrs_7f03020f_0 = 0;
        public static final int attrs_7f03020f_1 = 1;
        public static final int attrs_7f03020f_2 = 2;
        public static final int attrs_7f03020f_3 = 3;
        public static final int attrs_7f03020f_4 = 4;
        public static final int attrs_7f03020f_5 = 5;
        public static final int attrs_7f03020f_6 = 6;
        /**
         * Ten elements. Five smaller values come first, then Attr.attr_7f030207, attr_7f030210,
         * attr_7f030211, attr_7f030212 and attr_7f0304b7.
         */
        public static final int[] attrs_7f0304b7 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903559, 2130903568, 2130903569, 2130903570, 2130904247};
        /**
         * Example: attrs_7f0304b7_9 is 9, which selects 2130904247, the last element.
         */
        public static final int attrs_7f0304b7_0 = 0;
        public static final int attrs_7f0304b7_1 = 1;
        public static final int attrs_7f0304b7_2 = 2;
        public static final int attrs_7f0304b7_3 = 3;
        public static final int attrs_7f0304b7_4 = 4;
        public static final int attrs_7f0304b7_5 = 5;
        public static final int attrs_7f0304b7_6 = 6;
        public static final int attrs_7f0304b7_7 = 7;
        public static final int attrs_7f0304b7_8 = 8;
        public static final int attrs_7f0304b7_9 = 9;
        /**
         * Twelve elements, none of which matches an Attr constant; the index constants below run
         * from 0 to 11.
         */
        public static final int[] attrs_01010513 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int attrs_01010513_0 = 0;
        public static final int attrs_01010513_1 = 1;
        public static final int attrs_01010513_2 = 2;
        public static final int attrs_01010513_3 = 3;
        public static final int attrs_01010513_4 = 4;
        public static final int attrs_01010513_5 = 5;
        public static final int attrs_01010513_6 = 6;
        public static final int attrs_01010513_7 = 7;
        public static final int attrs_01010513_8 = 8;
        public static final int attrs_01010513_9 = 9;
        public static final int attrs_01010513_10 = 10;
        public static final int attrs_01010513_11 = 11;
        /**
         * Two elements, the first of which is shared with attrs_7f030274.
         */
        public static final int[] attrs_01010514 = {16843173, 16844052};
        public static final int attrs_01010514_0 = 0;
        public static final int attrs_01010514_1 = 1;
    }
}
