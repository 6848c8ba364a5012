/*
 * Holds typed references to the views of the inflated layout_sticker layout, so callers reach each
 * control without calling findViewById themselves. A caller either inflates through one of the two
 * inflate methods, which both end in bind, or passes a tree inflated elsewhere straight to bind.
 * bind looks up each required child under the root in a fixed order, stops at the first absent one
 * and throws a NullPointerException naming its id; otherwise it hands every found view to the
 * constructor, which only stores them. Fields, constructor parameters and lookups all follow the
 * same order. The object keeps no state beyond these final references, and getRoot exposes the
 * RelativeLayout at the top of the tree.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsRegular;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsSemi;

public final class LayoutStickerBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to RelativeLayout; getRoot returns it. When bind builds the
     * object, this is the very same object as realtive, so either field reaches the top of the
     * tree.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Bound to R.id.btn_add_font, the first id bind looks up, so a layout lacking it fails before
     * any other view is checked and the error names btn_add_font.
     */
    @NonNull
    public final AppCompatImageView btnAddFont;

    /**
     * Bound to R.id.btnAlignMenuFont, a camel-case id unlike the underscored ids checked just
     * before and after it in bind; renaming it in the layout removes the generated constant, so
     * the reference in bind must change with it or compilation fails.
     */
    @NonNull
    public final AppCompatImageView btnAlignMenuFont;

    /**
     * The six alignment image views from here on are bound to R.id.btn_alignment_bottom,
     * btn_alignment_centerS, btn_alignment_left, btn_alignment_right, btn_alignment_top and
     * btn_alignment_vertical_centerS, looked up in that order.
     */
    @NonNull
    public final AppCompatImageView btnAlignmentBottom;

    /**
     * Bound to R.id.btn_alignment_centerS, a different id from R.id.btnCenterS, which btnCenterS
     * uses, so the two fields reference separate views.
     */
    @NonNull
    public final AppCompatImageView btnAlignmentCenterS;

    @NonNull
    public final AppCompatImageView btnAlignmentLeft;

    @NonNull
    public final AppCompatImageView btnAlignmentRight;

    @NonNull
    public final AppCompatImageView btnAlignmentTop;

    /**
     * Bound to R.id.btn_alignment_vertical_centerS; btnverticalCenterS further down is a separate
     * field bound to R.id.btnverticalCenterS.
     */
    @NonNull
    public final AppCompatImageView btnAlignmentVerticalCenterS;

    /**
     * btnBoldFont, btnCapitalFont, btnCenterFont, btnItalicFont, btnRightFont, btnUnderlineFont
     * and btnstrikethroughFont are bound to camel-case ids spelled exactly as the fields, such as
     * R.id.btnBoldFont.
     */
    @NonNull
    public final AppCompatImageView btnBoldFont;

    @NonNull
    public final AppCompatImageView btnCapitalFont;

    @NonNull
    public final AppCompatImageView btnCenterFont;

    /**
     * Bound to R.id.btnCenterS; btnLeftS, btnRightS, btnUpS and btnDownS follow the same pattern,
     * each id spelled exactly as its field.
     */
    @NonNull
    public final AppCompatImageView btnCenterS;

    /**
     * Bound to R.id.btn_close_color; btnCloseShadow below uses R.id.btn_close_shadow, the
     * underscored form of its field name.
     */
    @NonNull
    public final AppCompatImageView btnCloseColor;

    @NonNull
    public final AppCompatImageView btnCloseShadow;

    @NonNull
    public final AppCompatImageView btnDownS;

    /**
     * Bound to R.id.btnEditControlColor, and btnEditStickerColor to R.id.btnEditStickerColor; the
     * view inflated for each id must be an AppCompatImageView or a subclass, or the cast at its
     * lookup in bind throws.
     */
    @NonNull
    public final AppCompatImageView btnEditControlColor;

    @NonNull
    public final AppCompatImageView btnEditStickerColor;

    /**
     * Bound to R.id.btnHorizontalflip, with a lower-case f, while the field and btnVerticalFlip's
     * id R.id.btnVerticalFlip use an upper-case F; the lookup must use the id's exact spelling.
     */
    @NonNull
    public final AppCompatImageView btnHorizontalFlip;

    @NonNull
    public final AppCompatImageView btnItalicFont;

    @NonNull
    public final AppCompatImageView btnLeftS;

    @NonNull
    public final AppCompatImageView btnRightFont;

    @NonNull
    public final AppCompatImageView btnRightS;

    /**
     * The four shadow arrow fields btnShadowDown, btnShadowLeft, btnShadowRight and btnShadowUp
     * are bound to R.id.btn_shadow_down, btn_shadow_left, btn_shadow_right and btn_shadow_up.
     */
    @NonNull
    public final AppCompatImageView btnShadowDown;

    @NonNull
    public final AppCompatImageView btnShadowLeft;

    @NonNull
    public final AppCompatImageView btnShadowRight;

    @NonNull
    public final AppCompatImageView btnShadowUp;

    /**
     * Bound to R.id.btnStickerpickcolor, lower case after Sticker, unlike the field; it is a
     * separate view from btnpickcolor, which bind finds through R.id.btnpickcolor.
     */
    @NonNull
    public final AppCompatImageView btnStickerPickColor;

    @NonNull
    public final AppCompatImageView btnUnderlineFont;

    /**
     * Bound to R.id.btn_up_down, an underscored id, while btnUpS two fields later uses the
     * camel-case R.id.btnUpS.
     */
    @NonNull
    public final AppCompatImageView btnUpDown;

    @NonNull
    public final AppCompatImageView btnUpS;

    @NonNull
    public final AppCompatImageView btnVerticalFlip;

    @NonNull
    public final AppCompatImageView btnpickcolor;

    /**
     * The four btnsticker fields use ids with an underscore after btnsticker:
     * R.id.btnsticker_alignRight, btnsticker_alignleft, btnsticker_bottom and btnsticker_Top, the
     * last with an upper-case T.
     */
    @NonNull
    public final AppCompatImageView btnstickeralignRight;

    @NonNull
    public final AppCompatImageView btnstickeralignleft;

    @NonNull
    public final AppCompatImageView btnstickerbottom;

    @NonNull
    public final AppCompatImageView btnstickerTop;

    @NonNull
    public final AppCompatImageView btnstrikethroughFont;

    /**
     * Bound to R.id.btnverticalCenterS, the last of the btn lookups in bind before the font
     * RecyclerView.
     */
    @NonNull
    public final AppCompatImageView btnverticalCenterS;

    /**
     * Bound to R.id.font_recyclerView. Nothing in this class sets an adapter or layout manager on
     * it; the binding only hands out the reference.
     */
    @NonNull
    public final RecyclerView fontRecyclerView;

    /**
     * Bound to R.id.hsvSticker and typed as the platform HorizontalScrollView, so the view at that
     * id must be one or a subclass.
     */
    @NonNull
    public final HorizontalScrollView hsvSticker;

    /**
     * The img fields are bound to underscored ids that spell the field name in lower case, such as
     * R.id.img_duplicate, img_replace and img_sticker_right.
     */
    @NonNull
    public final AppCompatImageView imgDuplicate;

    /**
     * imgLetterspaceMinus and imgLetterspacePlus use R.id.img_letterspace_minus and
     * img_letterspace_plus, with letterspace as one word, while the container lnrLetterSpacing
     * uses R.id.lnr_letter_spacing with two.
     */
    @NonNull
    public final AppCompatImageView imgLetterspaceMinus;

    @NonNull
    public final AppCompatImageView imgLetterspacePlus;

    /**
     * imgLinespaceMinus and imgLinespacePlus use R.id.img_linespace_minus and img_linespace_plus.
     */
    @NonNull
    public final AppCompatImageView imgLinespaceMinus;

    @NonNull
    public final AppCompatImageView imgLinespacePlus;

    @NonNull
    public final AppCompatImageView imgReplace;

    /**
     * Bound to R.id.img_shadow_color, an image view, while lnrShadowColor and txtShadowColor are a
     * container and a text view bound to R.id.lnr_shadow_color and R.id.txt_shadow_color.
     */
    @NonNull
    public final AppCompatImageView imgShadowColor;

    @NonNull
    public final AppCompatImageView imgStickerLeft;

    /**
     * imgStickerMinus and imgStickerPlus use R.id.img_sticker_minus and img_sticker_plus;
     * imgStickerOpacityPlus uses R.id.img_sticker_opacity_plus.
     */
    @NonNull
    public final AppCompatImageView imgStickerMinus;

    /**
     * Bound to R.id.img_sticker_opacity_miuns; the field keeps that spelling, so code referring to
     * it must too.
     */
    @NonNull
    public final AppCompatImageView imgStickerOpacityMiuns;

    @NonNull
    public final AppCompatImageView imgStickerOpacityPlus;

    @NonNull
    public final AppCompatImageView imgStickerPlus;

    @NonNull
    public final AppCompatImageView imgStickerRight;

    /**
     * Bound to R.id.item_unimage, the last view bind looks up before it takes realtive from the
     * root itself.
     */
    @NonNull
    public final AppCompatImageView itemUnimage;

    /**
     * Not looked up by id: bind sets it to rootView cast to RelativeLayout, so it refers to the
     * same object as the rootView field, and giving the layout a root of another class breaks that
     * cast.
     */
    @NonNull
    public final RelativeLayout realtive;

    /**
     * Every lnr field is typed LinearLayout and bound to an id starting lnr_, such as
     * R.id.lnr_alignment; a view of another class at one of these ids makes the lookup in bind
     * throw ClassCastException instead of taking the missing-view path.
     */
    @NonNull
    public final LinearLayout lnrAlignment;

    @NonNull
    public final LinearLayout lnrBgHeight;

    /**
     * lnrBgHeight, lnrBgOpacity and lnrBgWidth use R.id.lnr_bg_height, lnr_bg_opacity and
     * lnr_bg_width; the matching seek bars and text views use the same bg_ naming under sk_, tv_
     * and txt_.
     */
    @NonNull
    public final LinearLayout lnrBgOpacity;

    @NonNull
    public final LinearLayout lnrBgWidth;

    @NonNull
    public final LinearLayout lnrControl;

    @NonNull
    public final LinearLayout lnrCrop;

    @NonNull
    public final LinearLayout lnrCurve;

    /**
     * Bound to R.id.lnr_earser, spelled as the field is.
     */
    @NonNull
    public final LinearLayout lnrEarser;

    @NonNull
    public final LinearLayout lnrFill;

    @NonNull
    public final LinearLayout lnrFlip;

    @NonNull
    public final LinearLayout lnrFontsShow;

    @NonNull
    public final LinearLayout lnrLabel;

    @NonNull
    public final LinearLayout lnrLetterSpacing;

    /**
     * Bound to R.id.lnr_linsspace; lnrLetterSpacing above is a separate container bound to
     * R.id.lnr_letter_spacing.
     */
    @NonNull
    public final LinearLayout lnrLinsspace;

    /**
     * lnrMulti and lnrMultiple are two separate containers, bound to R.id.lnr_multi and
     * R.id.lnr_multiple.
     */
    @NonNull
    public final LinearLayout lnrMulti;

    @NonNull
    public final LinearLayout lnrMultiple;

    /**
     * Bound to R.id.lnr_opacity, a separate id from lnrBgOpacity's R.id.lnr_bg_opacity and
     * lnrStrokeOpacity's R.id.lnr_stroke_opacity.
     */
    @NonNull
    public final LinearLayout lnrOpacity;

    @NonNull
    public final LinearLayout lnrPosition;

    @NonNull
    public final LinearLayout lnrRotation;

    @NonNull
    public final LinearLayout lnrShadow;

    @NonNull
    public final LinearLayout lnrShadowColor;

    @NonNull
    public final LinearLayout lnrShadowPosition;

    /**
     * Bound to R.id.lnr_welbetix; bind looks it up between lnr_shadow_position and
     * lnr_solid_color, and that position decides which id is named when several of these are
     * absent.
     */
    @NonNull
    public final LinearLayout lnrWelbetix;

    /**
     * Bound to R.id.lnr_solid_color; txtSolidColor uses R.id.txt_solid_color.
     */
    @NonNull
    public final LinearLayout lnrSolidColor;

    /**
     * lnrStickerColor, lnrStickerCrop and lnrStickerSize use R.id.lnr_sticker_color,
     * lnr_sticker_crop and lnr_sticker_size; lnrCrop above is a separate container at
     * R.id.lnr_crop.
     */
    @NonNull
    public final LinearLayout lnrStickerColor;

    @NonNull
    public final LinearLayout lnrStickerCrop;

    @NonNull
    public final LinearLayout lnrStickerSize;

    /**
     * lnrStorkDash and lnrStorkDot use R.id.lnr_stork_dash and R.id.lnr_stork_dot, while the
     * stroke containers that follow use ids spelled stroke, such as R.id.lnr_stroke_size.
     */
    @NonNull
    public final LinearLayout lnrStorkDash;

    @NonNull
    public final LinearLayout lnrStorkDot;

    @NonNull
    public final LinearLayout lnrStrokeOpacity;

    @NonNull
    public final LinearLayout lnrStrokeSize;

    /**
     * Bound to R.id.lnr_stroke_type; lnrTextColor and lnrTextStyle after it use
     * R.id.lnr_text_color and lnr_text_style, the latter distinct from the text view id
     * R.id.txt_text_style.
     */
    @NonNull
    public final LinearLayout lnrStrokeType;

    @NonNull
    public final LinearLayout lnrTextColor;

    @NonNull
    public final LinearLayout lnrTextStyle;

    /**
     * Bound to R.id.rv_shadow_Color, with an upper-case C after the underscore; the other four
     * RecyclerView fields use camel-case ids matching their names.
     */
    @NonNull
    public final RecyclerView rvShadowColor;

    @NonNull
    public final RecyclerView rvStickerColor;

    /**
     * rvTextColor, rvTextGradient and rvTextPattern use R.id.rvTextColor, rvTextGradient and
     * rvTextPattern, and rvStickerColor uses R.id.rvStickerColor, all spelled as the fields.
     */
    @NonNull
    public final RecyclerView rvTextColor;

    @NonNull
    public final RecyclerView rvTextGradient;

    @NonNull
    public final RecyclerView rvTextPattern;

    /**
     * seekBarOpacity, seekBarRotation and seekBarZoom are bound to R.id.seekBar_opacity,
     * seekBar_rotation and seekBar_zoom, mixing camel case and an underscore; seekCurve,
     * seekLetterSpacing and seekLineSpacing use ids spelled exactly as the fields.
     */
    @NonNull
    public final AppCompatSeekBar seekBarOpacity;

    @NonNull
    public final AppCompatSeekBar seekBarRotation;

    @NonNull
    public final AppCompatSeekBar seekBarZoom;

    @NonNull
    public final AppCompatSeekBar seekCurve;

    @NonNull
    public final AppCompatSeekBar seekLetterSpacing;

    @NonNull
    public final AppCompatSeekBar seekLineSpacing;

    /**
     * The sk fields are bound to R.id.sk_bg_height, sk_bg_opacity, sk_bg_width, sk_stroke_opacity
     * and sk_stroke_size. All seek bar fields are AppCompatSeekBar, which the view at each id must
     * be or extend.
     */
    @NonNull
    public final AppCompatSeekBar skBgHeight;

    @NonNull
    public final AppCompatSeekBar skBgOpacity;

    @NonNull
    public final AppCompatSeekBar skBgWidth;

    @NonNull
    public final AppCompatSeekBar skStrokeOpacity;

    @NonNull
    public final AppCompatSeekBar skStrokeSize;

    /**
     * Bound to R.id.toggle_multiple and typed SwitchCompat, so the inflated view must be a
     * SwitchCompat or a subclass; the platform Switch is not one and would fail the cast in bind.
     */
    @NonNull
    public final SwitchCompat toggleMultiple;

    /**
     * tvBgHeight, tvBgOpacity, tvBgWidth, tvStrokeOpacity and tvStrokeSize are the only text
     * fields typed CustomTextViewWithPopinsRegular; every other text field uses
     * CustomTextViewWithPopinsSemi, and the view at each id must be of its field's type or a
     * subclass.
     */
    @NonNull
    public final CustomTextViewWithPopinsRegular tvBgHeight;

    @NonNull
    public final CustomTextViewWithPopinsRegular tvBgOpacity;

    @NonNull
    public final CustomTextViewWithPopinsRegular tvBgWidth;

    /**
     * Bound to R.id.tv_space0; tvSpaceLine0 is bound to R.id.tv_spaceline0, all lower case after
     * tv_, and tvStickerOpacity0 to R.id.tv_sticker_opacity0.
     */
    @NonNull
    public final CustomTextViewWithPopinsSemi tvSpace0;

    @NonNull
    public final CustomTextViewWithPopinsSemi tvSpaceLine0;

    @NonNull
    public final CustomTextViewWithPopinsSemi tvStickerOpacity0;

    @NonNull
    public final CustomTextViewWithPopinsRegular tvStrokeOpacity;

    @NonNull
    public final CustomTextViewWithPopinsRegular tvStrokeSize;

    /**
     * The txt fields are bound to underscored ids such as R.id.txt_bg and R.id.txt_shadow_blur,
     * looked up in the order they are declared here.
     */
    @NonNull
    public final CustomTextViewWithPopinsSemi txtBg;

    @NonNull
    public final CustomTextViewWithPopinsSemi txtBgHeight;

    @NonNull
    public final CustomTextViewWithPopinsSemi txtBgOpacity;

    @NonNull
    public final CustomTextViewWithPopinsSemi txtBgWidth;

    @NonNull
    public final CustomTextViewWithPopinsSemi txtCurve;

    /**
     * Bound to R.id.txt_fonts_control, with plural fonts, while the container lnrFontsShow uses
     * R.id.lnr_fontsShow with a camel-case part.
     */
    @NonNull
    public final CustomTextViewWithPopinsSemi txtFontsControl;

    @NonNull
    public final CustomTextViewWithPopinsSemi txtGradient;

    @NonNull
    public final CustomTextViewWithPopinsSemi txtLetterSpacing;

    @NonNull
    public final CustomTextViewWithPopinsSemi txtLineSpacing;

    @NonNull
    public final CustomTextViewWithPopinsSemi txtPattern;

    @NonNull
    public final CustomTextViewWithPopinsSemi txtShadow;

    @NonNull
    public final CustomTextViewWithPopinsSemi txtShadowBlur;

    @NonNull
    public final CustomTextViewWithPopinsSemi txtShadowColor;

    @NonNull
    public final CustomTextViewWithPopinsSemi txtShadowOff;

    @NonNull
    public final CustomTextViewWithPopinsSemi txtShadowOpacity;

    @NonNull
    public final CustomTextViewWithPopinsSemi txtShadowPosition;

    @NonNull
    public final CustomTextViewWithPopinsSemi txtShadowSize;

    @NonNull
    public final CustomTextViewWithPopinsSemi txtSolidColor;

    /**
     * The txtSticker fields use lower-case underscored ids from R.id.txt_sticker_alignment through
     * txt_sticker_rotation; txtStickerZoom is the one exception.
     */
    @NonNull
    public final CustomTextViewWithPopinsSemi txtStickerAlignment;

    @NonNull
    public final CustomTextViewWithPopinsSemi txtStickerColor;

    @NonNull
    public final CustomTextViewWithPopinsSemi txtStickerControl;

    @NonNull
    public final CustomTextViewWithPopinsSemi txtStickerCrop;

    @NonNull
    public final CustomTextViewWithPopinsSemi txtStickerEraser;

    @NonNull
    public final CustomTextViewWithPopinsSemi txtStickerFlip;

    @NonNull
    public final CustomTextViewWithPopinsSemi txtStickerHue;

    /**
     * Bound to R.id.txt_sticker_multiple; the switch toggleMultiple and the containers lnrMulti
     * and lnrMultiple are separate views at their own ids.
     */
    @NonNull
    public final CustomTextViewWithPopinsSemi txtStickerMultiple;

    @NonNull
    public final CustomTextViewWithPopinsSemi txtStickerOpacity;

    @NonNull
    public final CustomTextViewWithPopinsSemi txtStickerPosition;

    @NonNull
    public final CustomTextViewWithPopinsSemi txtStickerRotation;

    /**
     * Bound to R.id.txt_sticker_Zoom, with an upper-case Z, while its neighbours such as
     * R.id.txt_sticker_rotation are all lower case.
     */
    @NonNull
    public final CustomTextViewWithPopinsSemi txtStickerZoom;

    @NonNull
    public final CustomTextViewWithPopinsSemi txtStroke;

    /**
     * Bound to R.id.txt_stroke_enable; txtStroke just above uses R.id.txt_stroke.
     */
    @NonNull
    public final CustomTextViewWithPopinsSemi txtStrokeEnable;

    /**
     * Named with underscores like its id R.id.txt_text_style, unlike every other field; it is the
     * last lookup in bind and the last constructor argument.
     */
    @NonNull
    public final CustomTextViewWithPopinsSemi txt_text_style;

    /**
     * Stores each argument in the field of the same name and does nothing else: no lookups and no
     * null checks, since the androidx NonNull annotations only inform tools and are not enforced
     * at run time. Many neighbouring parameters share a type, so swapping two arguments at a call
     * still compiles and silently crosses the references; bind's call must keep this exact order.
     */
    public LayoutStickerBinding(@NonNull RelativeLayout rootView,
                                 @NonNull AppCompatImageView btnAddFont, @NonNull AppCompatImageView btnAlignMenuFont,
                                 @NonNull AppCompatImageView btnAlignmentBottom,
                                 @NonNull AppCompatImageView btnAlignmentCenterS,
                                 @NonNull AppCompatImageView btnAlignmentLeft,
                                 @NonNull AppCompatImageView btnAlignmentRight,
                                 @NonNull AppCompatImageView btnAlignmentTop,
                                 @NonNull AppCompatImageView btnAlignmentVerticalCenterS,
                                 @NonNull AppCompatImageView btnBoldFont,
                                 @NonNull AppCompatImageView btnCapitalFont,
                                 @NonNull AppCompatImageView btnCenterFont,
                                 @NonNull AppCompatImageView btnCenterS,
                                 @NonNull AppCompatImageView btnCloseColor,
                                 @NonNull AppCompatImageView btnCloseShadow, @NonNull AppCompatImageView btnDownS,
                                 @NonNull AppCompatImageView btnEditControlColor,
                                 @NonNull AppCompatImageView btnEditStickerColor,
                                 @NonNull AppCompatImageView btnHorizontalFlip,
                                 @NonNull AppCompatImageView btnItalicFont, @NonNull AppCompatImageView btnLeftS,
                                 @NonNull AppCompatImageView btnRightFont, @NonNull AppCompatImageView btnRightS,
                                 @NonNull AppCompatImageView btnShadowDown,
                                 @NonNull AppCompatImageView btnShadowLeft,
                                 @NonNull AppCompatImageView btnShadowRight,
                                 @NonNull AppCompatImageView btnShadowUp,
                                 @NonNull AppCompatImageView btnStickerPickColor,
                                 @NonNull AppCompatImageView btnUnderlineFont, @NonNull AppCompatImageView btnUpDown,
                                 @NonNull AppCompatImageView btnUpS, @NonNull AppCompatImageView btnVerticalFlip,
                                 @NonNull AppCompatImageView btnpickcolor,
                                 @NonNull AppCompatImageView btnstickeralignRight,
                                 @NonNull AppCompatImageView btnstickeralignleft,
                                 @NonNull AppCompatImageView btnstickerbottom,
                                 @NonNull AppCompatImageView btnstickerTop,
                                 @NonNull AppCompatImageView btnstrikethroughFont,
                                 @NonNull AppCompatImageView btnverticalCenterS,
                                 @NonNull RecyclerView fontRecyclerView,
                                 @NonNull HorizontalScrollView hsvSticker,
                                 @NonNull AppCompatImageView imgDuplicate,
                                 @NonNull AppCompatImageView imgLetterspaceMinus,
                                 @NonNull AppCompatImageView imgLetterspacePlus,
                                 @NonNull AppCompatImageView imgLinespaceMinus,
                                 @NonNull AppCompatImageView imgLinespacePlus,
                                 @NonNull AppCompatImageView imgReplace,
                                 @NonNull AppCompatImageView imgShadowColor,
                                 @NonNull AppCompatImageView imgStickerLeft,
                                 @NonNull AppCompatImageView imgStickerMinus,
                                 @NonNull AppCompatImageView imgStickerOpacityMiuns,
                                 @NonNull AppCompatImageView imgStickerOpacityPlus,
                                 @NonNull AppCompatImageView imgStickerPlus,
                                 @NonNull AppCompatImageView imgStickerRight,
                                 @NonNull AppCompatImageView itemUnimage, @NonNull RelativeLayout realtive,
                                 @NonNull LinearLayout lnrAlignment, @NonNull LinearLayout lnrBgHeight,
                                 @NonNull LinearLayout lnrBgOpacity, @NonNull LinearLayout lnrBgWidth,
                                 @NonNull LinearLayout lnrControl, @NonNull LinearLayout lnrCrop,
                                 @NonNull LinearLayout lnrCurve, @NonNull LinearLayout lnrEarser,
                                 @NonNull LinearLayout lnrFill, @NonNull LinearLayout lnrFlip,
                                 @NonNull LinearLayout lnrFontsShow, @NonNull LinearLayout lnrLabel,
                                 @NonNull LinearLayout lnrLetterSpacing,
                                 @NonNull LinearLayout lnrLinsspace, @NonNull LinearLayout lnrMulti,
                                 @NonNull LinearLayout lnrMultiple,
                                 @NonNull LinearLayout lnrOpacity, @NonNull LinearLayout lnrPosition,
                                 @NonNull LinearLayout lnrRotation, @NonNull LinearLayout lnrShadow,
                                 @NonNull LinearLayout lnrShadowColor,
                                 @NonNull LinearLayout lnrShadowPosition,
                                 @NonNull LinearLayout lnrWelbetix, @NonNull LinearLayout lnrSolidColor,
                                 @NonNull LinearLayout lnrStickerColor,
                                 @NonNull LinearLayout lnrStickerCrop,
                                 @NonNull LinearLayout lnrStickerSize, @NonNull LinearLayout lnrStorkDash,
                                 @NonNull LinearLayout lnrStorkDot,
                                 @NonNull LinearLayout lnrStrokeOpacity,
                                 @NonNull LinearLayout lnrStrokeSize, @NonNull LinearLayout lnrStrokeType,
                                 @NonNull LinearLayout lnrTextColor, @NonNull LinearLayout lnrTextStyle,
                                 @NonNull RecyclerView rvShadowColor,
                                 @NonNull RecyclerView rvStickerColor,
                                 @NonNull RecyclerView rvTextColor, @NonNull RecyclerView rvTextGradient,
                                 @NonNull RecyclerView rvTextPattern,
                                 @NonNull AppCompatSeekBar seekBarOpacity,
                                 @NonNull AppCompatSeekBar seekBarRotation,
                                 @NonNull AppCompatSeekBar seekBarZoom, @NonNull AppCompatSeekBar seekCurve,
                                 @NonNull AppCompatSeekBar seekLetterSpacing,
                                 @NonNull AppCompatSeekBar seekLineSpacing,
                                 @NonNull AppCompatSeekBar skBgHeight, @NonNull AppCompatSeekBar skBgOpacity,
                                 @NonNull AppCompatSeekBar skBgWidth,
                                 @NonNull AppCompatSeekBar skStrokeOpacity,
                                 @NonNull AppCompatSeekBar skStrokeSize,
                                 @NonNull SwitchCompat toggleMultiple,
                                 @NonNull CustomTextViewWithPopinsRegular tvBgHeight,
                                 @NonNull CustomTextViewWithPopinsRegular tvBgOpacity,
                                 @NonNull CustomTextViewWithPopinsRegular tvBgWidth,
                                 @NonNull CustomTextViewWithPopinsSemi tvSpace0,
                                 @NonNull CustomTextViewWithPopinsSemi tvSpaceLine0,
                                 @NonNull CustomTextViewWithPopinsSemi tvStickerOpacity0,
                                 @NonNull CustomTextViewWithPopinsRegular tvStrokeOpacity,
                                 @NonNull CustomTextViewWithPopinsRegular tvStrokeSize,
                                 @NonNull CustomTextViewWithPopinsSemi txtBg,
                                 @NonNull CustomTextViewWithPopinsSemi txtBgHeight,
                                 @NonNull CustomTextViewWithPopinsSemi txtBgOpacity,
                                 @NonNull CustomTextViewWithPopinsSemi txtBgWidth,
                                 @NonNull CustomTextViewWithPopinsSemi txtCurve,
                                 @NonNull CustomTextViewWithPopinsSemi txtFontsControl,
                                 @NonNull CustomTextViewWithPopinsSemi txtGradient,
                                 @NonNull CustomTextViewWithPopinsSemi txtLetterSpacing,
                                 @NonNull CustomTextViewWithPopinsSemi txtLineSpacing,
                                 @NonNull CustomTextViewWithPopinsSemi txtPattern,
                                 @NonNull CustomTextViewWithPopinsSemi txtShadow,
                                 @NonNull CustomTextViewWithPopinsSemi txtShadowBlur,
                                 @NonNull CustomTextViewWithPopinsSemi txtShadowColor,
                                 @NonNull CustomTextViewWithPopinsSemi txtShadowOff,
                                 @NonNull CustomTextViewWithPopinsSemi txtShadowOpacity,
                                 @NonNull CustomTextViewWithPopinsSemi txtShadowPosition,
                                 @NonNull CustomTextViewWithPopinsSemi txtShadowSize,
                                 @NonNull CustomTextViewWithPopinsSemi txtSolidColor,
                                 @NonNull CustomTextViewWithPopinsSemi txtStickerAlignment,
                                 @NonNull CustomTextViewWithPopinsSemi txtStickerColor,
                                 @NonNull CustomTextViewWithPopinsSemi txtStickerControl,
                                 @NonNull CustomTextViewWithPopinsSemi txtStickerCrop,
                                 @NonNull CustomTextViewWithPopinsSemi txtStickerEraser,
                                 @NonNull CustomTextViewWithPopinsSemi txtStickerFlip,
                                 @NonNull CustomTextViewWithPopinsSemi txtStickerHue,
                                 @NonNull CustomTextViewWithPopinsSemi txtStickerMultiple,
                                 @NonNull CustomTextViewWithPopinsSemi txtStickerOpacity,
                                 @NonNull CustomTextViewWithPopinsSemi txtStickerPosition,
                                 @NonNull CustomTextViewWithPopinsSemi txtStickerRotation,
                                 @NonNull CustomTextViewWithPopinsSemi txtStickerZoom,
                                 @NonNull CustomTextViewWithPopinsSemi txtStroke,
                                 @NonNull CustomTextViewWithPopinsSemi txtStrokeEnable,
                                 @NonNull CustomTextViewWithPopinsSemi txt_text_style) {
        // Each field is final and assigned exactly once here, so after construction the references
        // never change for the life of the binding.
        this.rootView = rootView;
        this.btnAddFont = btnAddFont;
        this.btnAlignMenuFont = btnAlignMenuFont;
        this.btnAlignmentBottom = btnAlignmentBottom;
        this.btnAlignmentCenterS = btnAlignmentCenterS;
        this.btnAlignmentLeft = btnAlignmentLeft;
        this.btnAlignmentRight = btnAlignmentRight;
        this.btnAlignmentTop = btnAlignmentTop;
        this.btnAlignmentVerticalCenterS = btnAlignmentVerticalCenterS;
        this.btnBoldFont = btnBoldFont;
        this.btnCapitalFont = btnCapitalFont;
        this.btnCenterFont = btnCenterFont;
        this.btnCenterS = btnCenterS;
        this.btnCloseColor = btnCloseColor;
        this.btnCloseShadow = btnCloseShadow;
        this.btnDownS = btnDownS;
        this.btnEditControlColor = btnEditControlColor;
        this.btnEditStickerColor = btnEditStickerColor;
        this.btnHorizontalFlip = btnHorizontalFlip;
        this.btnItalicFont = btnItalicFont;
        this.btnLeftS = btnLeftS;
        this.btnRightFont = btnRightFont;
        this.btnRightS = btnRightS;
        this.btnShadowDown = btnShadowDown;
        this.btnShadowLeft = btnShadowLeft;
        this.btnShadowRight = btnShadowRight;
        this.btnShadowUp = btnShadowUp;
        this.btnStickerPickColor = btnStickerPickColor;
        this.btnUnderlineFont = btnUnderlineFont;
        this.btnUpDown = btnUpDown;
        this.btnUpS = btnUpS;
        this.btnVerticalFlip = btnVerticalFlip;
        this.btnpickcolor = btnpickcolor;
        this.btnstickeralignRight = btnstickeralignRight;
        this.btnstickeralignleft = btnstickeralignleft;
        this.btnstickerbottom = btnstickerbottom;
        this.btnstickerTop = btnstickerTop;
        this.btnstrikethroughFont = btnstrikethroughFont;
        this.btnverticalCenterS = btnverticalCenterS;
        this.fontRecyclerView = fontRecyclerView;
        this.hsvSticker = hsvSticker;
        this.imgDuplicate = imgDuplicate;
        this.imgLetterspaceMinus = imgLetterspaceMinus;
        this.imgLetterspacePlus = imgLetterspacePlus;
        this.imgLinespaceMinus = imgLinespaceMinus;
        this.imgLinespacePlus = imgLinespacePlus;
        this.imgReplace = imgReplace;
        this.imgShadowColor = imgShadowColor;
        this.imgStickerLeft = imgStickerLeft;
        this.imgStickerMinus = imgStickerMinus;
        this.imgStickerOpacityMiuns = imgStickerOpacityMiuns;
        this.imgStickerOpacityPlus = imgStickerOpacityPlus;
        this.imgStickerPlus = imgStickerPlus;
        this.imgStickerRight = imgStickerRight;
        this.itemUnimage = itemUnimage;
        // When bind builds the object, realtive and rootView receive the same reference.
        this.realtive = realtive;
        this.lnrAlignment = lnrAlignment;
        this.lnrBgHeight = lnrBgHeight;
        this.lnrBgOpacity = lnrBgOpacity;
        this.lnrBgWidth = lnrBgWidth;
        this.lnrControl = lnrControl;
        this.lnrCrop = lnrCrop;
        this.lnrCurve = lnrCurve;
        this.lnrEarser = lnrEarser;
        this.lnrFill = lnrFill;
        this.lnrFlip = lnrFlip;
        this.lnrFontsShow = lnrFontsShow;
        this.lnrLabel = lnrLabel;
        this.lnrLetterSpacing = lnrLetterSpacing;
        this.lnrLinsspace = lnrLinsspace;
        this.lnrMulti = lnrMulti;
        this.lnrMultiple = lnrMultiple;
        this.lnrOpacity = lnrOpacity;
        this.lnrPosition = lnrPosition;
        this.lnrRotation = lnrRotation;
        this.lnrShadow = lnrShadow;
        this.lnrShadowColor = lnrShadowColor;
        this.lnrShadowPosition = lnrShadowPosition;
        this.lnrWelbetix = lnrWelbetix;
        this.lnrSolidColor = lnrSolidColor;
        this.lnrStickerColor = lnrStickerColor;
        this.lnrStickerCrop = lnrStickerCrop;
        this.lnrStickerSize = lnrStickerSize;
        this.lnrStorkDash = lnrStorkDash;
        this.lnrStorkDot = lnrStorkDot;
        this.lnrStrokeOpacity = lnrStrokeOpacity;
        this.lnrStrokeSize = lnrStrokeSize;
        this.lnrStrokeType = lnrStrokeType;
        this.lnrTextColor = lnrTextColor;
        this.lnrTextStyle = lnrTextStyle;
        this.rvShadowColor = rvShadowColor;
        this.rvStickerColor = rvStickerColor;
        this.rvTextColor = rvTextColor;
        this.rvTextGradient = rvTextGradient;
        this.rvTextPattern = rvTextPattern;
        this.seekBarOpacity = seekBarOpacity;
        this.seekBarRotation = seekBarRotation;
        this.seekBarZoom = seekBarZoom;
        this.seekCurve = seekCurve;
        this.seekLetterSpacing = seekLetterSpacing;
        this.seekLineSpacing = seekLineSpacing;
        this.skBgHeight = skBgHeight;
        this.skBgOpacity = skBgOpacity;
        this.skBgWidth = skBgWidth;
        this.skStrokeOpacity = skStrokeOpacity;
        this.skStrokeSize = skStrokeSize;
        this.toggleMultiple = toggleMultiple;
        this.tvBgHeight = tvBgHeight;
        this.tvBgOpacity = tvBgOpacity;
        this.tvBgWidth = tvBgWidth;
        this.tvSpace0 = tvSpace0;
        this.tvSpaceLine0 = tvSpaceLine0;
        this.tvStickerOpacity0 = tvStickerOpacity0;
        this.tvStrokeOpacity = tvStrokeOpacity;
        this.tvStrokeSize = tvStrokeSize;
        this.txtBg = txtBg;
        this.txtBgHeight = txtBgHeight;
        this.txtBgOpacity = txtBgOpacity;
        this.txtBgWidth = txtBgWidth;
        this.txtCurve = txtCurve;
        this.txtFontsControl = txtFontsControl;
        this.txtGradient = txtGradient;
        this.txtLetterSpacing = txtLetterSpacing;
        this.txtLineSpacing = txtLineSpacing;
        this.txtPattern = txtPattern;
        this.txtShadow = txtShadow;
        this.txtShadowBlur = txtShadowBlur;
        this.txtShadowColor = txtShadowColor;
        this.txtShadowOff = txtShadowOff;
        this.txtShadowOpacity = txtShadowOpacity;
        this.txtShadowPosition = txtShadowPosition;
        this.txtShadowSize = txtShadowSize;
        this.txtSolidColor = txtSolidColor;
        this.txtStickerAlignment = txtStickerAlignment;
        this.txtStickerColor = txtStickerColor;
        this.txtStickerControl = txtStickerControl;
        this.txtStickerCrop = txtStickerCrop;
        this.txtStickerEraser = txtStickerEraser;
        this.txtStickerFlip = txtStickerFlip;
        this.txtStickerHue = txtStickerHue;
        this.txtStickerMultiple = txtStickerMultiple;
        this.txtStickerOpacity = txtStickerOpacity;
        this.txtStickerPosition = txtStickerPosition;
        this.txtStickerRotation = txtStickerRotation;
        this.txtStickerZoom = txtStickerZoom;
        this.txtStroke = txtStroke;
        this.txtStrokeEnable = txtStrokeEnable;
        this.txt_text_style = txt_text_style;
    }

    /**
     * Returns the stored root. The return type narrows ViewBinding's View to RelativeLayout, which
     * Java's covariant return types allow, so callers get the root without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent: the layout's root gets no LayoutParams from a parent, so its
     * layout_ attributes in the XML are dropped, and the returned tree is attached nowhere.
     */
    @NonNull
    public static LayoutStickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing attachToParent as false keeps the three-argument version from calling addView on
        // the null parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.layout_sticker, optionally adds it to parent, then binds it. Passing
     * attachToParent as true with a null parent throws NullPointerException at addView.
     */
    @NonNull
    public static LayoutStickerBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. With true it would return parent instead of
        // the inflated root, and bind would search and cast the wrong view. A non-null parent
        // still supplies LayoutParams built from the root's layout_ attributes.
        View root = inflater.inflate(R.layout.layout_sticker, parent, false);
        // Attachment happens here, before bind runs, so the view is already in parent whether or
        // not bind then succeeds; addView keeps the LayoutParams the inflater set from parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // All id checks happen in bind, so a layout without a required view throws from here as a
        // NullPointerException and no binding is returned.
        return bind(root);
    }

    /**
     * Looks up each required child of rootView in declaration order and, if all are present,
     * builds the binding; a tree inflated elsewhere can be passed in directly. rootView must be a
     * RelativeLayout: a root of another class with every id present passes the lookups through
     * item_unimage and then throws ClassCastException at the realtive cast. When several ids are
     * absent only the earliest looked up is named, so supplying it may expose the next.
     */
    @NonNull
    public static LayoutStickerBinding bind(@NonNull View rootView) {
        // Every lookup leaves the block at the first missing view, keeping its id for the error.
        int id;
        // The labeled block's only normal exit is the return at its end, so the code after it runs
        // only after a break. Every break follows an assignment to id, which satisfies Java's
        // definite-assignment rule for the later read without giving id an initial value.
        missingId: {
            // id is set before each lookup, not after, so at a break it holds the id of the view
            // that was just not found.
            id = R.id.btn_add_font;
            // findChildViewById is generic, so the compiler inserts a cast to the declared type
            // here; a view of another class under this id throws ClassCastException at this line
            // rather than taking the missing-id path. A null result means no view under rootView
            // has the id.
            AppCompatImageView btnAddFont = ViewBindings.findChildViewById(rootView, id);
            if (btnAddFont == null) {
                break missingId;
            }

            // Worked case: with btn_add_font present and btnAlignMenuFont absent, id holds
            // R.id.btnAlignMenuFont at this break, none of the later lookups run, and the message
            // names btnAlignMenuFont.
            id = R.id.btnAlignMenuFont;
            AppCompatImageView btnAlignMenuFont = ViewBindings.findChildViewById(rootView, id);
            if (btnAlignMenuFont == null) {
                break missingId;
            }

            // The six alignment lookups follow in the order of their fields; a failure in any of
            // them reports that view's own btn_alignment_ id.
            id = R.id.btn_alignment_bottom;
            AppCompatImageView btnAlignmentBottom = ViewBindings.findChildViewById(rootView, id);
            if (btnAlignmentBottom == null) {
                break missingId;
            }

            id = R.id.btn_alignment_centerS;
            AppCompatImageView btnAlignmentCenterS = ViewBindings.findChildViewById(rootView, id);
            if (btnAlignmentCenterS == null) {
                break missingId;
            }

            id = R.id.btn_alignment_left;
            AppCompatImageView btnAlignmentLeft = ViewBindings.findChildViewById(rootView, id);
            if (btnAlignmentLeft == null) {
                break missingId;
            }

            id = R.id.btn_alignment_right;
            AppCompatImageView btnAlignmentRight = ViewBindings.findChildViewById(rootView, id);
            if (btnAlignmentRight == null) {
                break missingId;
            }

            id = R.id.btn_alignment_top;
            AppCompatImageView btnAlignmentTop = ViewBindings.findChildViewById(rootView, id);
            if (btnAlignmentTop == null) {
                break missingId;
            }

            id = R.id.btn_alignment_vertical_centerS;
            AppCompatImageView btnAlignmentVerticalCenterS = ViewBindings.findChildViewById(rootView, id);
            if (btnAlignmentVerticalCenterS == null) {
                break missingId;
            }

            id = R.id.btnBoldFont;
            AppCompatImageView btnBoldFont = ViewBindings.findChildViewById(rootView, id);
            if (btnBoldFont == null) {
                break missingId;
            }

            id = R.id.btnCapitalFont;
            AppCompatImageView btnCapitalFont = ViewBindings.findChildViewById(rootView, id);
            if (btnCapitalFont == null) {
                break missingId;
            }

            id = R.id.btnCenterFont;
            AppCompatImageView btnCenterFont = ViewBindings.findChildViewById(rootView, id);
            if (btnCenterFont == null) {
                break missingId;
            }

            id = R.id.btnCenterS;
            AppCompatImageView btnCenterS = ViewBindings.findChildViewById(rootView, id);
            if (btnCenterS == null) {
                break missingId;
            }

            id = R.id.btn_close_color;
            AppCompatImageView btnCloseColor = ViewBindings.findChildViewById(rootView, id);
            if (btnCloseColor == null) {
                break missingId;
            }

            id = R.id.btn_close_shadow;
            AppCompatImageView btnCloseShadow = ViewBindings.findChildViewById(rootView, id);
            if (btnCloseShadow == null) {
                break missingId;
            }

            id = R.id.btnDownS;
            AppCompatImageView btnDownS = ViewBindings.findChildViewById(rootView, id);
            if (btnDownS == null) {
                break missingId;
            }

            id = R.id.btnEditControlColor;
            AppCompatImageView btnEditControlColor = ViewBindings.findChildViewById(rootView, id);
            if (btnEditControlColor == null) {
                break missingId;
            }

            id = R.id.btnEditStickerColor;
            AppCompatImageView btnEditStickerColor = ViewBindings.findChildViewById(rootView, id);
            if (btnEditStickerColor == null) {
                break missingId;
            }

            // The id constant is btnHorizontalflip with a lower-case f, though the local and the
            // field are btnHorizontalFlip.
            id = R.id.btnHorizontalflip;
            AppCompatImageView btnHorizontalFlip = ViewBindings.findChildViewById(rootView, id);
            if (btnHorizontalFlip == null) {
                break missingId;
            }

            id = R.id.btnItalicFont;
            AppCompatImageView btnItalicFont = ViewBindings.findChildViewById(rootView, id);
            if (btnItalicFont == null) {
                break missingId;
            }

            id = R.id.btnLeftS;
            AppCompatImageView btnLeftS = ViewBindings.findChildViewById(rootView, id);
            if (btnLeftS == null) {
                break missingId;
            }

            id = R.id.btnRightFont;
            AppCompatImageView btnRightFont = ViewBindings.findChildViewById(rootView, id);
            if (btnRightFont == null) {
                break missingId;
            }

            id = R.id.btnRightS;
            AppCompatImageView btnRightS = ViewBindings.findChildViewById(rootView, id);
            if (btnRightS == null) {
                break missingId;
            }

            id = R.id.btn_shadow_down;
            AppCompatImageView btnShadowDown = ViewBindings.findChildViewById(rootView, id);
            if (btnShadowDown == null) {
                break missingId;
            }

            id = R.id.btn_shadow_left;
            AppCompatImageView btnShadowLeft = ViewBindings.findChildViewById(rootView, id);
            if (btnShadowLeft == null) {
                break missingId;
            }

            id = R.id.btn_shadow_right;
            AppCompatImageView btnShadowRight = ViewBindings.findChildViewById(rootView, id);
            if (btnShadowRight == null) {
                break missingId;
            }

            id = R.id.btn_shadow_up;
            AppCompatImageView btnShadowUp = ViewBindings.findChildViewById(rootView, id);
            if (btnShadowUp == null) {
                break missingId;
            }

            // The id constant is btnStickerpickcolor, cased differently from the local
            // btnStickerPickColor.
            id = R.id.btnStickerpickcolor;
            AppCompatImageView btnStickerPickColor = ViewBindings.findChildViewById(rootView, id);
            if (btnStickerPickColor == null) {
                break missingId;
            }

            id = R.id.btnUnderlineFont;
            AppCompatImageView btnUnderlineFont = ViewBindings.findChildViewById(rootView, id);
            if (btnUnderlineFont == null) {
                break missingId;
            }

            id = R.id.btn_up_down;
            AppCompatImageView btnUpDown = ViewBindings.findChildViewById(rootView, id);
            if (btnUpDown == null) {
                break missingId;
            }

            id = R.id.btnUpS;
            AppCompatImageView btnUpS = ViewBindings.findChildViewById(rootView, id);
            if (btnUpS == null) {
                break missingId;
            }

            id = R.id.btnVerticalFlip;
            AppCompatImageView btnVerticalFlip = ViewBindings.findChildViewById(rootView, id);
            if (btnVerticalFlip == null) {
                break missingId;
            }

            id = R.id.btnpickcolor;
            AppCompatImageView btnpickcolor = ViewBindings.findChildViewById(rootView, id);
            if (btnpickcolor == null) {
                break missingId;
            }

            id = R.id.btnsticker_alignRight;
            AppCompatImageView btnstickeralignRight = ViewBindings.findChildViewById(rootView, id);
            if (btnstickeralignRight == null) {
                break missingId;
            }

            id = R.id.btnsticker_alignleft;
            AppCompatImageView btnstickeralignleft = ViewBindings.findChildViewById(rootView, id);
            if (btnstickeralignleft == null) {
                break missingId;
            }

            id = R.id.btnsticker_bottom;
            AppCompatImageView btnstickerbottom = ViewBindings.findChildViewById(rootView, id);
            if (btnstickerbottom == null) {
                break missingId;
            }

            id = R.id.btnsticker_Top;
            AppCompatImageView btnstickerTop = ViewBindings.findChildViewById(rootView, id);
            if (btnstickerTop == null) {
                break missingId;
            }

            id = R.id.btnstrikethroughFont;
            AppCompatImageView btnstrikethroughFont = ViewBindings.findChildViewById(rootView, id);
            if (btnstrikethroughFont == null) {
                break missingId;
            }

            id = R.id.btnverticalCenterS;
            AppCompatImageView btnverticalCenterS = ViewBindings.findChildViewById(rootView, id);
            if (btnverticalCenterS == null) {
                break missingId;
            }

            // First lookup typed RecyclerView; as with the image views, the local's declared type
            // is what the inserted cast checks.
            id = R.id.font_recyclerView;
            RecyclerView fontRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (fontRecyclerView == null) {
                break missingId;
            }

            // Typed as the platform HorizontalScrollView rather than an androidx class.
            id = R.id.hsvSticker;
            HorizontalScrollView hsvSticker = ViewBindings.findChildViewById(rootView, id);
            if (hsvSticker == null) {
                break missingId;
            }

            // The img lookups start here and run through img_sticker_right before item_unimage.
            id = R.id.img_duplicate;
            AppCompatImageView imgDuplicate = ViewBindings.findChildViewById(rootView, id);
            if (imgDuplicate == null) {
                break missingId;
            }

            id = R.id.img_letterspace_minus;
            AppCompatImageView imgLetterspaceMinus = ViewBindings.findChildViewById(rootView, id);
            if (imgLetterspaceMinus == null) {
                break missingId;
            }

            id = R.id.img_letterspace_plus;
            AppCompatImageView imgLetterspacePlus = ViewBindings.findChildViewById(rootView, id);
            if (imgLetterspacePlus == null) {
                break missingId;
            }

            id = R.id.img_linespace_minus;
            AppCompatImageView imgLinespaceMinus = ViewBindings.findChildViewById(rootView, id);
            if (imgLinespaceMinus == null) {
                break missingId;
            }

            id = R.id.img_linespace_plus;
            AppCompatImageView imgLinespacePlus = ViewBindings.findChildViewById(rootView, id);
            if (imgLinespacePlus == null) {
                break missingId;
            }

            id = R.id.img_replace;
            AppCompatImageView imgReplace = ViewBindings.findChildViewById(rootView, id);
            if (imgReplace == null) {
                break missingId;
            }

            id = R.id.img_shadow_color;
            AppCompatImageView imgShadowColor = ViewBindings.findChildViewById(rootView, id);
            if (imgShadowColor == null) {
                break missingId;
            }

            id = R.id.img_sticker_left;
            AppCompatImageView imgStickerLeft = ViewBindings.findChildViewById(rootView, id);
            if (imgStickerLeft == null) {
                break missingId;
            }

            id = R.id.img_sticker_minus;
            AppCompatImageView imgStickerMinus = ViewBindings.findChildViewById(rootView, id);
            if (imgStickerMinus == null) {
                break missingId;
            }

            id = R.id.img_sticker_opacity_miuns;
            AppCompatImageView imgStickerOpacityMiuns = ViewBindings.findChildViewById(rootView, id);
            if (imgStickerOpacityMiuns == null) {
                break missingId;
            }

            id = R.id.img_sticker_opacity_plus;
            AppCompatImageView imgStickerOpacityPlus = ViewBindings.findChildViewById(rootView, id);
            if (imgStickerOpacityPlus == null) {
                break missingId;
            }

            id = R.id.img_sticker_plus;
            AppCompatImageView imgStickerPlus = ViewBindings.findChildViewById(rootView, id);
            if (imgStickerPlus == null) {
                break missingId;
            }

            id = R.id.img_sticker_right;
            AppCompatImageView imgStickerRight = ViewBindings.findChildViewById(rootView, id);
            if (imgStickerRight == null) {
                break missingId;
            }

            // Last lookup before realtive; the cast below runs only once every earlier view has
            // been found.
            id = R.id.item_unimage;
            AppCompatImageView itemUnimage = ViewBindings.findChildViewById(rootView, id);
            if (itemUnimage == null) {
                break missingId;
            }

            // Takes realtive from the root instead of a lookup, so it can never be absent and
            // needs no null check; a root that is not a RelativeLayout throws ClassCastException
            // here.
            RelativeLayout realtive = (RelativeLayout) rootView;

            // From here the lookups are the LinearLayout containers, then the RecyclerViews, seek
            // bars, the switch and the text views, in field declaration order.
            id = R.id.lnr_alignment;
            LinearLayout lnrAlignment = ViewBindings.findChildViewById(rootView, id);
            if (lnrAlignment == null) {
                break missingId;
            }

            id = R.id.lnr_bg_height;
            LinearLayout lnrBgHeight = ViewBindings.findChildViewById(rootView, id);
            if (lnrBgHeight == null) {
                break missingId;
            }

            id = R.id.lnr_bg_opacity;
            LinearLayout lnrBgOpacity = ViewBindings.findChildViewById(rootView, id);
            if (lnrBgOpacity == null) {
                break missingId;
            }

            id = R.id.lnr_bg_width;
            LinearLayout lnrBgWidth = ViewBindings.findChildViewById(rootView, id);
            if (lnrBgWidth == null) {
                break missingId;
            }

            id = R.id.lnr_control;
            LinearLayout lnrControl = ViewBindings.findChildViewById(rootView, id);
            if (lnrControl == null) {
                break missingId;
            }

            id = R.id.lnr_crop;
            LinearLayout lnrCrop = ViewBindings.findChildViewById(rootView, id);
            if (lnrCrop == null) {
                break missingId;
            }

            id = R.id.lnr_curve;
            LinearLayout lnrCurve = ViewBindings.findChildViewById(rootView, id);
            if (lnrCurve == null) {
                break missingId;
            }

            id = R.id.lnr_earser;
            LinearLayout lnrEarser = ViewBindings.findChildViewById(rootView, id);
            if (lnrEarser == null) {
                break missingId;
            }

            id = R.id.lnr_fill;
            LinearLayout lnrFill = ViewBindings.findChildViewById(rootView, id);
            if (lnrFill == null) {
                break missingId;
            }

            id = R.id.lnr_flip;
            LinearLayout lnrFlip = ViewBindings.findChildViewById(rootView, id);
            if (lnrFlip == null) {
                break missingId;
            }

            id = R.id.lnr_fontsShow;
            LinearLayout lnrFontsShow = ViewBindings.findChildViewById(rootView, id);
            if (lnrFontsShow == null) {
                break missingId;
            }

            id = R.id.lnr_label;
            LinearLayout lnrLabel = ViewBindings.findChildViewById(rootView, id);
            if (lnrLabel == null) {
                break missingId;
            }

            id = R.id.lnr_letter_spacing;
            LinearLayout lnrLetterSpacing = ViewBindings.findChildViewById(rootView, id);
            if (lnrLetterSpacing == null) {
                break missingId;
            }

            id = R.id.lnr_linsspace;
            LinearLayout lnrLinsspace = ViewBindings.findChildViewById(rootView, id);
            if (lnrLinsspace == null) {
                break missingId;
            }

            id = R.id.lnr_multi;
            LinearLayout lnrMulti = ViewBindings.findChildViewById(rootView, id);
            if (lnrMulti == null) {
                break missingId;
            }

            id = R.id.lnr_multiple;
            LinearLayout lnrMultiple = ViewBindings.findChildViewById(rootView, id);
            if (lnrMultiple == null) {
                break missingId;
            }

            id = R.id.lnr_opacity;
            LinearLayout lnrOpacity = ViewBindings.findChildViewById(rootView, id);
            if (lnrOpacity == null) {
                break missingId;
            }

            id = R.id.lnr_position;
            LinearLayout lnrPosition = ViewBindings.findChildViewById(rootView, id);
            if (lnrPosition == null) {
                break missingId;
            }

            id = R.id.lnr_rotation;
            LinearLayout lnrRotation = ViewBindings.findChildViewById(rootView, id);
            if (lnrRotation == null) {
                break missingId;
            }

            id = R.id.lnr_shadow;
            LinearLayout lnrShadow = ViewBindings.findChildViewById(rootView, id);
            if (lnrShadow == null) {
                break missingId;
            }

            id = R.id.lnr_shadow_color;
            LinearLayout lnrShadowColor = ViewBindings.findChildViewById(rootView, id);
            if (lnrShadowColor == null) {
                break missingId;
            }

            id = R.id.lnr_shadow_position;
            LinearLayout lnrShadowPosition = ViewBindings.findChildViewById(rootView, id);
            if (lnrShadowPosition == null) {
                break missingId;
            }

            id = R.id.lnr_welbetix;
            LinearLayout lnrWelbetix = ViewBindings.findChildViewById(rootView, id);
            if (lnrWelbetix == null) {
                break missingId;
            }

            id = R.id.lnr_solid_color;
            LinearLayout lnrSolidColor = ViewBindings.findChildViewById(rootView, id);
            if (lnrSolidColor == null) {
                break missingId;
            }

            id = R.id.lnr_sticker_color;
            LinearLayout lnrStickerColor = ViewBindings.findChildViewById(rootView, id);
            if (lnrStickerColor == null) {
                break missingId;
            }

            id = R.id.lnr_sticker_crop;
            LinearLayout lnrStickerCrop = ViewBindings.findChildViewById(rootView, id);
            if (lnrStickerCrop == null) {
                break missingId;
            }

            id = R.id.lnr_sticker_size;
            LinearLayout lnrStickerSize = ViewBindings.findChildViewById(rootView, id);
            if (lnrStickerSize == null) {
                break missingId;
            }

            id = R.id.lnr_stork_dash;
            LinearLayout lnrStorkDash = ViewBindings.findChildViewById(rootView, id);
            if (lnrStorkDash == null) {
                break missingId;
            }

            id = R.id.lnr_stork_dot;
            LinearLayout lnrStorkDot = ViewBindings.findChildViewById(rootView, id);
            if (lnrStorkDot == null) {
                break missingId;
            }

            id = R.id.lnr_stroke_opacity;
            LinearLayout lnrStrokeOpacity = ViewBindings.findChildViewById(rootView, id);
            if (lnrStrokeOpacity == null) {
                break missingId;
            }

            id = R.id.lnr_stroke_size;
            LinearLayout lnrStrokeSize = ViewBindings.findChildViewById(rootView, id);
            if (lnrStrokeSize == null) {
                break missingId;
            }

            id = R.id.lnr_stroke_type;
            LinearLayout lnrStrokeType = ViewBindings.findChildViewById(rootView, id);
            if (lnrStrokeType == null) {
                break missingId;
            }

            id = R.id.lnr_text_color;
            LinearLayout lnrTextColor = ViewBindings.findChildViewById(rootView, id);
            if (lnrTextColor == null) {
                break missingId;
            }

            id = R.id.lnr_text_style;
            LinearLayout lnrTextStyle = ViewBindings.findChildViewById(rootView, id);
            if (lnrTextStyle == null) {
                break missingId;
            }

            // The id constant is rv_shadow_Color, with an upper-case C.
            id = R.id.rv_shadow_Color;
            RecyclerView rvShadowColor = ViewBindings.findChildViewById(rootView, id);
            if (rvShadowColor == null) {
                break missingId;
            }

            id = R.id.rvStickerColor;
            RecyclerView rvStickerColor = ViewBindings.findChildViewById(rootView, id);
            if (rvStickerColor == null) {
                break missingId;
            }

            id = R.id.rvTextColor;
            RecyclerView rvTextColor = ViewBindings.findChildViewById(rootView, id);
            if (rvTextColor == null) {
                break missingId;
            }

            id = R.id.rvTextGradient;
            RecyclerView rvTextGradient = ViewBindings.findChildViewById(rootView, id);
            if (rvTextGradient == null) {
                break missingId;
            }

            id = R.id.rvTextPattern;
            RecyclerView rvTextPattern = ViewBindings.findChildViewById(rootView, id);
            if (rvTextPattern == null) {
                break missingId;
            }

            // The seek bar lookups begin; each local is AppCompatSeekBar, which the inserted cast
            // checks against the inflated view.
            id = R.id.seekBar_opacity;
            AppCompatSeekBar seekBarOpacity = ViewBindings.findChildViewById(rootView, id);
            if (seekBarOpacity == null) {
                break missingId;
            }

            id = R.id.seekBar_rotation;
            AppCompatSeekBar seekBarRotation = ViewBindings.findChildViewById(rootView, id);
            if (seekBarRotation == null) {
                break missingId;
            }

            id = R.id.seekBar_zoom;
            AppCompatSeekBar seekBarZoom = ViewBindings.findChildViewById(rootView, id);
            if (seekBarZoom == null) {
                break missingId;
            }

            id = R.id.seekCurve;
            AppCompatSeekBar seekCurve = ViewBindings.findChildViewById(rootView, id);
            if (seekCurve == null) {
                break missingId;
            }

            id = R.id.seekLetterSpacing;
            AppCompatSeekBar seekLetterSpacing = ViewBindings.findChildViewById(rootView, id);
            if (seekLetterSpacing == null) {
                break missingId;
            }

            id = R.id.seekLineSpacing;
            AppCompatSeekBar seekLineSpacing = ViewBindings.findChildViewById(rootView, id);
            if (seekLineSpacing == null) {
                break missingId;
            }

            id = R.id.sk_bg_height;
            AppCompatSeekBar skBgHeight = ViewBindings.findChildViewById(rootView, id);
            if (skBgHeight == null) {
                break missingId;
            }

            id = R.id.sk_bg_opacity;
            AppCompatSeekBar skBgOpacity = ViewBindings.findChildViewById(rootView, id);
            if (skBgOpacity == null) {
                break missingId;
            }

            id = R.id.sk_bg_width;
            AppCompatSeekBar skBgWidth = ViewBindings.findChildViewById(rootView, id);
            if (skBgWidth == null) {
                break missingId;
            }

            id = R.id.sk_stroke_opacity;
            AppCompatSeekBar skStrokeOpacity = ViewBindings.findChildViewById(rootView, id);
            if (skStrokeOpacity == null) {
                break missingId;
            }

            id = R.id.sk_stroke_size;
            AppCompatSeekBar skStrokeSize = ViewBindings.findChildViewById(rootView, id);
            if (skStrokeSize == null) {
                break missingId;
            }

            // Typed SwitchCompat; a platform Switch at this id fails the inserted cast.
            id = R.id.toggle_multiple;
            SwitchCompat toggleMultiple = ViewBindings.findChildViewById(rootView, id);
            if (toggleMultiple == null) {
                break missingId;
            }

            // Typed CustomTextViewWithPopinsRegular, as are the next two and the tv_stroke_opacity
            // and tv_stroke_size lookups; the three tv lookups between them are
            // CustomTextViewWithPopinsSemi.
            id = R.id.tv_bg_height;
            CustomTextViewWithPopinsRegular tvBgHeight = ViewBindings.findChildViewById(rootView, id);
            if (tvBgHeight == null) {
                break missingId;
            }

            id = R.id.tv_bg_opacity;
            CustomTextViewWithPopinsRegular tvBgOpacity = ViewBindings.findChildViewById(rootView, id);
            if (tvBgOpacity == null) {
                break missingId;
            }

            id = R.id.tv_bg_width;
            CustomTextViewWithPopinsRegular tvBgWidth = ViewBindings.findChildViewById(rootView, id);
            if (tvBgWidth == null) {
                break missingId;
            }

            // tv_space0, tv_spaceline0 and tv_sticker_opacity0 are the
            // CustomTextViewWithPopinsSemi tv views.
            id = R.id.tv_space0;
            CustomTextViewWithPopinsSemi tvSpace0 = ViewBindings.findChildViewById(rootView, id);
            if (tvSpace0 == null) {
                break missingId;
            }

            id = R.id.tv_spaceline0;
            CustomTextViewWithPopinsSemi tvSpaceLine0 = ViewBindings.findChildViewById(rootView, id);
            if (tvSpaceLine0 == null) {
                break missingId;
            }

            id = R.id.tv_sticker_opacity0;
            CustomTextViewWithPopinsSemi tvStickerOpacity0 = ViewBindings.findChildViewById(rootView, id);
            if (tvStickerOpacity0 == null) {
                break missingId;
            }

            id = R.id.tv_stroke_opacity;
            CustomTextViewWithPopinsRegular tvStrokeOpacity = ViewBindings.findChildViewById(rootView, id);
            if (tvStrokeOpacity == null) {
                break missingId;
            }

            id = R.id.tv_stroke_size;
            CustomTextViewWithPopinsRegular tvStrokeSize = ViewBindings.findChildViewById(rootView, id);
            if (tvStrokeSize == null) {
                break missingId;
            }

            // From here to the end every lookup is a CustomTextViewWithPopinsSemi text view.
            id = R.id.txt_bg;
            CustomTextViewWithPopinsSemi txtBg = ViewBindings.findChildViewById(rootView, id);
            if (txtBg == null) {
                break missingId;
            }

            id = R.id.txt_bg_height;
            CustomTextViewWithPopinsSemi txtBgHeight = ViewBindings.findChildViewById(rootView, id);
            if (txtBgHeight == null) {
                break missingId;
            }

            id = R.id.txt_bg_opacity;
            CustomTextViewWithPopinsSemi txtBgOpacity = ViewBindings.findChildViewById(rootView, id);
            if (txtBgOpacity == null) {
                break missingId;
            }

            id = R.id.txt_bg_width;
            CustomTextViewWithPopinsSemi txtBgWidth = ViewBindings.findChildViewById(rootView, id);
            if (txtBgWidth == null) {
                break missingId;
            }

            id = R.id.txt_curve;
            CustomTextViewWithPopinsSemi txtCurve = ViewBindings.findChildViewById(rootView, id);
            if (txtCurve == null) {
                break missingId;
            }

            id = R.id.txt_fonts_control;
            CustomTextViewWithPopinsSemi txtFontsControl = ViewBindings.findChildViewById(rootView, id);
            if (txtFontsControl == null) {
                break missingId;
            }

            id = R.id.txt_gradient;
            CustomTextViewWithPopinsSemi txtGradient = ViewBindings.findChildViewById(rootView, id);
            if (txtGradient == null) {
                break missingId;
            }

            id = R.id.txt_letter_spacing;
            CustomTextViewWithPopinsSemi txtLetterSpacing = ViewBindings.findChildViewById(rootView, id);
            if (txtLetterSpacing == null) {
                break missingId;
            }

            id = R.id.txt_line_spacing;
            CustomTextViewWithPopinsSemi txtLineSpacing = ViewBindings.findChildViewById(rootView, id);
            if (txtLineSpacing == null) {
                break missingId;
            }

            id = R.id.txt_pattern;
            CustomTextViewWithPopinsSemi txtPattern = ViewBindings.findChildViewById(rootView, id);
            if (txtPattern == null) {
                break missingId;
            }

            id = R.id.txt_shadow;
            CustomTextViewWithPopinsSemi txtShadow = ViewBindings.findChildViewById(rootView, id);
            if (txtShadow == null) {
                break missingId;
            }

            id = R.id.txt_shadow_blur;
            CustomTextViewWithPopinsSemi txtShadowBlur = ViewBindings.findChildViewById(rootView, id);
            if (txtShadowBlur == null) {
                break missingId;
            }

            id = R.id.txt_shadow_color;
            CustomTextViewWithPopinsSemi txtShadowColor = ViewBindings.findChildViewById(rootView, id);
            if (txtShadowColor == null) {
                break missingId;
            }

            id = R.id.txt_shadow_off;
            CustomTextViewWithPopinsSemi txtShadowOff = ViewBindings.findChildViewById(rootView, id);
            if (txtShadowOff == null) {
                break missingId;
            }

            id = R.id.txt_shadow_opacity;
            CustomTextViewWithPopinsSemi txtShadowOpacity = ViewBindings.findChildViewById(rootView, id);
            if (txtShadowOpacity == null) {
                break missingId;
            }

            id = R.id.txt_shadow_position;
            CustomTextViewWithPopinsSemi txtShadowPosition = ViewBindings.findChildViewById(rootView, id);
            if (txtShadowPosition == null) {
                break missingId;
            }

            id = R.id.txt_shadow_size;
            CustomTextViewWithPopinsSemi txtShadowSize = ViewBindings.findChildViewById(rootView, id);
            if (txtShadowSize == null) {
                break missingId;
            }

            id = R.id.txt_solid_color;
            CustomTextViewWithPopinsSemi txtSolidColor = ViewBindings.findChildViewById(rootView, id);
            if (txtSolidColor == null) {
                break missingId;
            }

            id = R.id.txt_sticker_alignment;
            CustomTextViewWithPopinsSemi txtStickerAlignment = ViewBindings.findChildViewById(rootView, id);
            if (txtStickerAlignment == null) {
                break missingId;
            }

            id = R.id.txt_sticker_color;
            CustomTextViewWithPopinsSemi txtStickerColor = ViewBindings.findChildViewById(rootView, id);
            if (txtStickerColor == null) {
                break missingId;
            }

            id = R.id.txt_sticker_control;
            CustomTextViewWithPopinsSemi txtStickerControl = ViewBindings.findChildViewById(rootView, id);
            if (txtStickerControl == null) {
                break missingId;
            }

            id = R.id.txt_sticker_crop;
            CustomTextViewWithPopinsSemi txtStickerCrop = ViewBindings.findChildViewById(rootView, id);
            if (txtStickerCrop == null) {
                break missingId;
            }

            id = R.id.txt_sticker_eraser;
            CustomTextViewWithPopinsSemi txtStickerEraser = ViewBindings.findChildViewById(rootView, id);
            if (txtStickerEraser == null) {
                break missingId;
            }

            id = R.id.txt_sticker_flip;
            CustomTextViewWithPopinsSemi txtStickerFlip = ViewBindings.findChildViewById(rootView, id);
            if (txtStickerFlip == null) {
                break missingId;
            }

            id = R.id.txt_sticker_hue;
            CustomTextViewWithPopinsSemi txtStickerHue = ViewBindings.findChildViewById(rootView, id);
            if (txtStickerHue == null) {
                break missingId;
            }

            id = R.id.txt_sticker_multiple;
            CustomTextViewWithPopinsSemi txtStickerMultiple = ViewBindings.findChildViewById(rootView, id);
            if (txtStickerMultiple == null) {
                break missingId;
            }

            id = R.id.txt_sticker_opacity;
            CustomTextViewWithPopinsSemi txtStickerOpacity = ViewBindings.findChildViewById(rootView, id);
            if (txtStickerOpacity == null) {
                break missingId;
            }

            id = R.id.txt_sticker_position;
            CustomTextViewWithPopinsSemi txtStickerPosition = ViewBindings.findChildViewById(rootView, id);
            if (txtStickerPosition == null) {
                break missingId;
            }

            id = R.id.txt_sticker_rotation;
            CustomTextViewWithPopinsSemi txtStickerRotation = ViewBindings.findChildViewById(rootView, id);
            if (txtStickerRotation == null) {
                break missingId;
            }

            // The id constant is txt_sticker_Zoom, with an upper-case Z.
            id = R.id.txt_sticker_Zoom;
            CustomTextViewWithPopinsSemi txtStickerZoom = ViewBindings.findChildViewById(rootView, id);
            if (txtStickerZoom == null) {
                break missingId;
            }

            id = R.id.txt_stroke;
            CustomTextViewWithPopinsSemi txtStroke = ViewBindings.findChildViewById(rootView, id);
            if (txtStroke == null) {
                break missingId;
            }

            // Looked up under R.id.txt_stroke_enable, a separate id from txt_stroke just before.
            id = R.id.txt_stroke_enable;
            CustomTextViewWithPopinsSemi txtStrokeEnable = ViewBindings.findChildViewById(rootView, id);
            if (txtStrokeEnable == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means every view above was found.
            id = R.id.txt_text_style;
            CustomTextViewWithPopinsSemi txt_text_style = ViewBindings.findChildViewById(rootView, id);
            if (txt_text_style == null) {
                break missingId;
            }

            // Passes the root cast to RelativeLayout, the same object as realtive, followed by
            // every local in the constructor's parameter order. Since most neighbouring arguments
            // share a type, the compiler cannot catch two swapped names; a new view needs a field,
            // a constructor parameter and assignment, a lookup and an argument here, all in
            // matching position.
            return new LayoutStickerBinding((RelativeLayout) rootView, btnAddFont, btnAlignMenuFont,
                    btnAlignmentBottom, btnAlignmentCenterS, btnAlignmentLeft, btnAlignmentRight,
                    btnAlignmentTop, btnAlignmentVerticalCenterS, btnBoldFont, btnCapitalFont,
                    btnCenterFont, btnCenterS, btnCloseColor, btnCloseShadow, btnDownS, btnEditControlColor,
                    btnEditStickerColor, btnHorizontalFlip, btnItalicFont, btnLeftS, btnRightFont, btnRightS,
                    btnShadowDown, btnShadowLeft, btnShadowRight, btnShadowUp, btnStickerPickColor, btnUnderlineFont,
                    btnUpDown, btnUpS, btnVerticalFlip, btnpickcolor, btnstickeralignRight, btnstickeralignleft,
                    btnstickerbottom, btnstickerTop, btnstrikethroughFont, btnverticalCenterS, fontRecyclerView,
                    hsvSticker, imgDuplicate, imgLetterspaceMinus, imgLetterspacePlus, imgLinespaceMinus, imgLinespacePlus,
                    imgReplace, imgShadowColor, imgStickerLeft, imgStickerMinus, imgStickerOpacityMiuns, imgStickerOpacityPlus,
                    imgStickerPlus, imgStickerRight, itemUnimage, realtive, lnrAlignment, lnrBgHeight, lnrBgOpacity,
                    lnrBgWidth, lnrControl, lnrCrop, lnrCurve, lnrEarser, lnrFill, lnrFlip, lnrFontsShow, lnrLabel,
                    lnrLetterSpacing, lnrLinsspace, lnrMulti, lnrMultiple, lnrOpacity, lnrPosition, lnrRotation, lnrShadow,
                    lnrShadowColor, lnrShadowPosition, lnrWelbetix, lnrSolidColor, lnrStickerColor, lnrStickerCrop,
                    lnrStickerSize, lnrStorkDash, lnrStorkDot, lnrStrokeOpacity, lnrStrokeSize, lnrStrokeType,
                    lnrTextColor, lnrTextStyle, rvShadowColor, rvStickerColor, rvTextColor, rvTextGradient,
                    rvTextPattern, seekBarOpacity, seekBarRotation, seekBarZoom, seekCurve, seekLetterSpacing,
                    seekLineSpacing, skBgHeight, skBgOpacity, skBgWidth, skStrokeOpacity, skStrokeSize, toggleMultiple,
                    tvBgHeight, tvBgOpacity, tvBgWidth, tvSpace0, tvSpaceLine0, tvStickerOpacity0, tvStrokeOpacity,
                    tvStrokeSize, txtBg, txtBgHeight, txtBgOpacity, txtBgWidth, txtCurve, txtFontsControl, txtGradient,
                    txtLetterSpacing, txtLineSpacing, txtPattern, txtShadow, txtShadowBlur, txtShadowColor, txtShadowOff,
                    txtShadowOpacity, txtShadowPosition, txtShadowSize, txtSolidColor, txtStickerAlignment, txtStickerColor,
                    txtStickerControl, txtStickerCrop, txtStickerEraser, txtStickerFlip, txtStickerHue, txtStickerMultiple,
                    txtStickerOpacity, txtStickerPosition, txtStickerRotation, txtStickerZoom, txtStroke, txtStrokeEnable,
                    txt_text_style);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name of the form package:id/entry, so the message names the absent view instead
        // of a number; an id it cannot resolve makes it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // An absent view ends bind with this exception, so no partly filled binding is ever
        // returned, and the inflate methods pass the exception on unchanged.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
