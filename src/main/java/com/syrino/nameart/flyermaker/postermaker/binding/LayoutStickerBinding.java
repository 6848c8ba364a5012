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
import com.syrino.nameart.flyermaker.postermaker.l.o0;
import com.syrino.nameart.flyermaker.postermaker.l.q0;
import com.syrino.nameart.flyermaker.postermaker.m5.b;
import com.syrino.nameart.flyermaker.postermaker.m5.c;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsRegular;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsSemi;

/**
 * Typed references to the views of R.layout.layout_sticker, each set once in the constructor and
 * never reassigned. Instances made through bind, and so through inflate, hold a found view in
 * every field, because bind only reaches the constructor after every lookup succeeded.
 */
public final class LayoutStickerBinding implements b {
    @o0
    public final RelativeLayout rootView;

    @o0
    public final AppCompatImageView btnAddFont;

    @o0
    public final AppCompatImageView btnAlignMenuFont;

    @o0
    public final AppCompatImageView btnAlignmentBottom;

    @o0
    public final AppCompatImageView btnAlignmentCenterS;

    @o0
    public final AppCompatImageView btnAlignmentLeft;

    @o0
    public final AppCompatImageView btnAlignmentRight;

    @o0
    public final AppCompatImageView btnAlignmentTop;

    @o0
    public final AppCompatImageView btnAlignmentVerticalCenterS;

    @o0
    public final AppCompatImageView btnBoldFont;

    @o0
    public final AppCompatImageView btnCapitalFont;

    @o0
    public final AppCompatImageView btnCenterFont;

    @o0
    public final AppCompatImageView btnCenterS;

    @o0
    public final AppCompatImageView btnCloseColor;

    @o0
    public final AppCompatImageView btnCloseShadow;

    @o0
    public final AppCompatImageView btnDownS;

    @o0
    public final AppCompatImageView btnEditControlColor;

    @o0
    public final AppCompatImageView btnEditStickerColor;

    @o0
    public final AppCompatImageView btnHorizontalFlip;

    @o0
    public final AppCompatImageView btnItalicFont;

    @o0
    public final AppCompatImageView btnLeftS;

    @o0
    public final AppCompatImageView btnRightFont;

    @o0
    public final AppCompatImageView btnRightS;

    @o0
    public final AppCompatImageView btnShadowDown;

    @o0
    public final AppCompatImageView btnShadowLeft;

    @o0
    public final AppCompatImageView btnShadowRight;

    @o0
    public final AppCompatImageView btnShadowUp;

    @o0
    public final AppCompatImageView btnStickerPickColor;

    @o0
    public final AppCompatImageView btnUnderlineFont;

    @o0
    public final AppCompatImageView btnUpDown;

    @o0
    public final AppCompatImageView btnUpS;

    @o0
    public final AppCompatImageView btnVerticalFlip;

    @o0
    public final AppCompatImageView btnpickcolor;

    @o0
    public final AppCompatImageView btnstickeralignRight;

    @o0
    public final AppCompatImageView btnstickeralignleft;

    @o0
    public final AppCompatImageView btnstickerbottom;

    @o0
    public final AppCompatImageView btnstickerTop;

    @o0
    public final AppCompatImageView btnstrikethroughFont;

    @o0
    public final AppCompatImageView btnverticalCenterS;

    @o0
    public final RecyclerView fontRecyclerView;

    @o0
    public final HorizontalScrollView hsvSticker;

    @o0
    public final AppCompatImageView imgDuplicate;

    @o0
    public final AppCompatImageView imgLetterspaceMinus;

    @o0
    public final AppCompatImageView imgLetterspacePlus;

    @o0
    public final AppCompatImageView imgLinespaceMinus;

    @o0
    public final AppCompatImageView imgLinespacePlus;

    @o0
    public final AppCompatImageView imgReplace;

    @o0
    public final AppCompatImageView imgShadowColor;

    @o0
    public final AppCompatImageView imgStickerLeft;

    @o0
    public final AppCompatImageView imgStickerMinus;

    @o0
    public final AppCompatImageView imgStickerOpacityMiuns;

    @o0
    public final AppCompatImageView imgStickerOpacityPlus;

    @o0
    public final AppCompatImageView imgStickerPlus;

    @o0
    public final AppCompatImageView imgStickerRight;

    @o0
    public final AppCompatImageView itemUnimage;

    /**
     * Not a child view. When built through bind it is the root itself, identical to rootView, so
     * changes made through either field affect the same view.
     */
    @o0
    public final RelativeLayout realtive;

    @o0
    public final LinearLayout lnrAlignment;

    @o0
    public final LinearLayout lnrBgHeight;

    @o0
    public final LinearLayout lnrBgOpacity;

    @o0
    public final LinearLayout lnrBgWidth;

    @o0
    public final LinearLayout lnrControl;

    @o0
    public final LinearLayout lnrCrop;

    @o0
    public final LinearLayout lnrCurve;

    @o0
    public final LinearLayout lnrEarser;

    @o0
    public final LinearLayout lnrFill;

    @o0
    public final LinearLayout lnrFlip;

    @o0
    public final LinearLayout lnrFontsShow;

    @o0
    public final LinearLayout lnrLabel;

    @o0
    public final LinearLayout lnrLetterSpacing;

    @o0
    public final LinearLayout lnrLinsspace;

    @o0
    public final LinearLayout lnrMulti;

    @o0
    public final LinearLayout lnrMultiple;

    @o0
    public final LinearLayout lnrOpacity;

    @o0
    public final LinearLayout lnrPosition;

    @o0
    public final LinearLayout lnrRotation;

    @o0
    public final LinearLayout lnrShadow;

    @o0
    public final LinearLayout lnrShadowColor;

    @o0
    public final LinearLayout lnrShadowPosition;

    @o0
    public final LinearLayout lnrWelbetix;

    @o0
    public final LinearLayout lnrSolidColor;

    @o0
    public final LinearLayout lnrStickerColor;

    @o0
    public final LinearLayout lnrStickerCrop;

    @o0
    public final LinearLayout lnrStickerSize;

    @o0
    public final LinearLayout lnrStorkDash;

    @o0
    public final LinearLayout lnrStorkDot;

    @o0
    public final LinearLayout lnrStrokeOpacity;

    @o0
    public final LinearLayout lnrStrokeSize;

    @o0
    public final LinearLayout lnrStrokeType;

    @o0
    public final LinearLayout lnrTextColor;

    @o0
    public final LinearLayout lnrTextStyle;

    @o0
    public final RecyclerView rvShadowColor;

    @o0
    public final RecyclerView rvStickerColor;

    @o0
    public final RecyclerView rvTextColor;

    @o0
    public final RecyclerView rvTextGradient;

    @o0
    public final RecyclerView rvTextPattern;

    @o0
    public final AppCompatSeekBar seekBarOpacity;

    @o0
    public final AppCompatSeekBar seekBarRotation;

    @o0
    public final AppCompatSeekBar seekBarZoom;

    @o0
    public final AppCompatSeekBar seekCurve;

    @o0
    public final AppCompatSeekBar seekLetterSpacing;

    @o0
    public final AppCompatSeekBar seekLineSpacing;

    @o0
    public final AppCompatSeekBar skBgHeight;

    @o0
    public final AppCompatSeekBar skBgOpacity;

    @o0
    public final AppCompatSeekBar skBgWidth;

    @o0
    public final AppCompatSeekBar skStrokeOpacity;

    @o0
    public final AppCompatSeekBar skStrokeSize;

    @o0
    public final SwitchCompat toggleMultiple;

    @o0
    public final CustomTextViewWithPopinsRegular tvBgHeight;

    @o0
    public final CustomTextViewWithPopinsRegular tvBgOpacity;

    @o0
    public final CustomTextViewWithPopinsRegular tvBgWidth;

    @o0
    public final CustomTextViewWithPopinsSemi tvSpace0;

    @o0
    public final CustomTextViewWithPopinsSemi tvSpaceLine0;

    @o0
    public final CustomTextViewWithPopinsSemi tvStickerOpacity0;

    @o0
    public final CustomTextViewWithPopinsRegular tvStrokeOpacity;

    @o0
    public final CustomTextViewWithPopinsRegular tvStrokeSize;

    @o0
    public final CustomTextViewWithPopinsSemi txtBg;

    @o0
    public final CustomTextViewWithPopinsSemi txtBgHeight;

    @o0
    public final CustomTextViewWithPopinsSemi txtBgOpacity;

    @o0
    public final CustomTextViewWithPopinsSemi txtBgWidth;

    @o0
    public final CustomTextViewWithPopinsSemi txtCurve;

    @o0
    public final CustomTextViewWithPopinsSemi txtFontsControl;

    @o0
    public final CustomTextViewWithPopinsSemi txtGradient;

    @o0
    public final CustomTextViewWithPopinsSemi txtLetterSpacing;

    @o0
    public final CustomTextViewWithPopinsSemi txtLineSpacing;

    @o0
    public final CustomTextViewWithPopinsSemi txtPattern;

    @o0
    public final CustomTextViewWithPopinsSemi txtShadow;

    @o0
    public final CustomTextViewWithPopinsSemi txtShadowBlur;

    @o0
    public final CustomTextViewWithPopinsSemi txtShadowColor;

    @o0
    public final CustomTextViewWithPopinsSemi txtShadowOff;

    @o0
    public final CustomTextViewWithPopinsSemi txtShadowOpacity;

    @o0
    public final CustomTextViewWithPopinsSemi txtShadowPosition;

    @o0
    public final CustomTextViewWithPopinsSemi txtShadowSize;

    @o0
    public final CustomTextViewWithPopinsSemi txtSolidColor;

    @o0
    public final CustomTextViewWithPopinsSemi txtStickerAlignment;

    @o0
    public final CustomTextViewWithPopinsSemi txtStickerColor;

    @o0
    public final CustomTextViewWithPopinsSemi txtStickerControl;

    @o0
    public final CustomTextViewWithPopinsSemi txtStickerCrop;

    @o0
    public final CustomTextViewWithPopinsSemi txtStickerEraser;

    @o0
    public final CustomTextViewWithPopinsSemi txtStickerFlip;

    @o0
    public final CustomTextViewWithPopinsSemi txtStickerHue;

    @o0
    public final CustomTextViewWithPopinsSemi txtStickerMultiple;

    @o0
    public final CustomTextViewWithPopinsSemi txtStickerOpacity;

    @o0
    public final CustomTextViewWithPopinsSemi txtStickerPosition;

    @o0
    public final CustomTextViewWithPopinsSemi txtStickerRotation;

    @o0
    public final CustomTextViewWithPopinsSemi txtStickerZoom;

    @o0
    public final CustomTextViewWithPopinsSemi txtStroke;

    @o0
    public final CustomTextViewWithPopinsSemi txtStrokeEnable;

    @o0
    public final CustomTextViewWithPopinsSemi txt_text_style;

    /**
     * Stores each reference as given, without any check. Only bind guarantees the references were
     * actually found in the layout, so direct callers take on that duty themselves.
     */
    public LayoutStickerBinding(@o0 RelativeLayout rootView,
                                 @o0 AppCompatImageView btnAddFont, @o0 AppCompatImageView btnAlignMenuFont,
                                 @o0 AppCompatImageView btnAlignmentBottom,
                                 @o0 AppCompatImageView btnAlignmentCenterS,
                                 @o0 AppCompatImageView btnAlignmentLeft,
                                 @o0 AppCompatImageView btnAlignmentRight,
                                 @o0 AppCompatImageView btnAlignmentTop,
                                 @o0 AppCompatImageView btnAlignmentVerticalCenterS,
                                 @o0 AppCompatImageView btnBoldFont,
                                 @o0 AppCompatImageView btnCapitalFont,
                                 @o0 AppCompatImageView btnCenterFont,
                                 @o0 AppCompatImageView btnCenterS,
                                 @o0 AppCompatImageView btnCloseColor,
                                 @o0 AppCompatImageView btnCloseShadow, @o0 AppCompatImageView btnDownS,
                                 @o0 AppCompatImageView btnEditControlColor,
                                 @o0 AppCompatImageView btnEditStickerColor,
                                 @o0 AppCompatImageView btnHorizontalFlip,
                                 @o0 AppCompatImageView btnItalicFont, @o0 AppCompatImageView btnLeftS,
                                 @o0 AppCompatImageView btnRightFont, @o0 AppCompatImageView btnRightS,
                                 @o0 AppCompatImageView btnShadowDown,
                                 @o0 AppCompatImageView btnShadowLeft,
                                 @o0 AppCompatImageView btnShadowRight,
                                 @o0 AppCompatImageView btnShadowUp,
                                 @o0 AppCompatImageView btnStickerPickColor,
                                 @o0 AppCompatImageView btnUnderlineFont, @o0 AppCompatImageView btnUpDown,
                                 @o0 AppCompatImageView btnUpS, @o0 AppCompatImageView btnVerticalFlip,
                                 @o0 AppCompatImageView btnpickcolor,
                                 @o0 AppCompatImageView btnstickeralignRight,
                                 @o0 AppCompatImageView btnstickeralignleft,
                                 @o0 AppCompatImageView btnstickerbottom,
                                 @o0 AppCompatImageView btnstickerTop,
                                 @o0 AppCompatImageView btnstrikethroughFont,
                                 @o0 AppCompatImageView btnverticalCenterS,
                                 @o0 RecyclerView fontRecyclerView,
                                 @o0 HorizontalScrollView hsvSticker,
                                 @o0 AppCompatImageView imgDuplicate,
                                 @o0 AppCompatImageView imgLetterspaceMinus,
                                 @o0 AppCompatImageView imgLetterspacePlus,
                                 @o0 AppCompatImageView imgLinespaceMinus,
                                 @o0 AppCompatImageView imgLinespacePlus,
                                 @o0 AppCompatImageView imgReplace,
                                 @o0 AppCompatImageView imgShadowColor,
                                 @o0 AppCompatImageView imgStickerLeft,
                                 @o0 AppCompatImageView imgStickerMinus,
                                 @o0 AppCompatImageView imgStickerOpacityMiuns,
                                 @o0 AppCompatImageView imgStickerOpacityPlus,
                                 @o0 AppCompatImageView imgStickerPlus,
                                 @o0 AppCompatImageView imgStickerRight,
                                 @o0 AppCompatImageView itemUnimage, @o0 RelativeLayout realtive,
                                 @o0 LinearLayout lnrAlignment, @o0 LinearLayout lnrBgHeight,
                                 @o0 LinearLayout lnrBgOpacity, @o0 LinearLayout lnrBgWidth,
                                 @o0 LinearLayout lnrControl, @o0 LinearLayout lnrCrop,
                                 @o0 LinearLayout lnrCurve, @o0 LinearLayout lnrEarser,
                                 @o0 LinearLayout lnrFill, @o0 LinearLayout lnrFlip,
                                 @o0 LinearLayout lnrFontsShow, @o0 LinearLayout lnrLabel,
                                 @o0 LinearLayout lnrLetterSpacing,
                                 @o0 LinearLayout lnrLinsspace, @o0 LinearLayout lnrMulti,
                                 @o0 LinearLayout lnrMultiple,
                                 @o0 LinearLayout lnrOpacity, @o0 LinearLayout lnrPosition,
                                 @o0 LinearLayout lnrRotation, @o0 LinearLayout lnrShadow,
                                 @o0 LinearLayout lnrShadowColor,
                                 @o0 LinearLayout lnrShadowPosition,
                                 @o0 LinearLayout lnrWelbetix, @o0 LinearLayout lnrSolidColor,
                                 @o0 LinearLayout lnrStickerColor,
                                 @o0 LinearLayout lnrStickerCrop,
                                 @o0 LinearLayout lnrStickerSize, @o0 LinearLayout lnrStorkDash,
                                 @o0 LinearLayout lnrStorkDot,
                                 @o0 LinearLayout lnrStrokeOpacity,
                                 @o0 LinearLayout lnrStrokeSize, @o0 LinearLayout lnrStrokeType,
                                 @o0 LinearLayout lnrTextColor, @o0 LinearLayout lnrTextStyle,
                                 @o0 RecyclerView rvShadowColor,
                                 @o0 RecyclerView rvStickerColor,
                                 @o0 RecyclerView rvTextColor, @o0 RecyclerView rvTextGradient,
                                 @o0 RecyclerView rvTextPattern,
                                 @o0 AppCompatSeekBar seekBarOpacity,
                                 @o0 AppCompatSeekBar seekBarRotation,
                                 @o0 AppCompatSeekBar seekBarZoom, @o0 AppCompatSeekBar seekCurve,
                                 @o0 AppCompatSeekBar seekLetterSpacing,
                                 @o0 AppCompatSeekBar seekLineSpacing,
                                 @o0 AppCompatSeekBar skBgHeight, @o0 AppCompatSeekBar skBgOpacity,
                                 @o0 AppCompatSeekBar skBgWidth,
                                 @o0 AppCompatSeekBar skStrokeOpacity,
                                 @o0 AppCompatSeekBar skStrokeSize,
                                 @o0 SwitchCompat toggleMultiple,
                                 @o0 CustomTextViewWithPopinsRegular tvBgHeight,
                                 @o0 CustomTextViewWithPopinsRegular tvBgOpacity,
                                 @o0 CustomTextViewWithPopinsRegular tvBgWidth,
                                 @o0 CustomTextViewWithPopinsSemi tvSpace0,
                                 @o0 CustomTextViewWithPopinsSemi tvSpaceLine0,
                                 @o0 CustomTextViewWithPopinsSemi tvStickerOpacity0,
                                 @o0 CustomTextViewWithPopinsRegular tvStrokeOpacity,
                                 @o0 CustomTextViewWithPopinsRegular tvStrokeSize,
                                 @o0 CustomTextViewWithPopinsSemi txtBg,
                                 @o0 CustomTextViewWithPopinsSemi txtBgHeight,
                                 @o0 CustomTextViewWithPopinsSemi txtBgOpacity,
                                 @o0 CustomTextViewWithPopinsSemi txtBgWidth,
                                 @o0 CustomTextViewWithPopinsSemi txtCurve,
                                 @o0 CustomTextViewWithPopinsSemi txtFontsControl,
                                 @o0 CustomTextViewWithPopinsSemi txtGradient,
                                 @o0 CustomTextViewWithPopinsSemi txtLetterSpacing,
                                 @o0 CustomTextViewWithPopinsSemi txtLineSpacing,
                                 @o0 CustomTextViewWithPopinsSemi txtPattern,
                                 @o0 CustomTextViewWithPopinsSemi txtShadow,
                                 @o0 CustomTextViewWithPopinsSemi txtShadowBlur,
                                 @o0 CustomTextViewWithPopinsSemi txtShadowColor,
                                 @o0 CustomTextViewWithPopinsSemi txtShadowOff,
                                 @o0 CustomTextViewWithPopinsSemi txtShadowOpacity,
                                 @o0 CustomTextViewWithPopinsSemi txtShadowPosition,
                                 @o0 CustomTextViewWithPopinsSemi txtShadowSize,
                                 @o0 CustomTextViewWithPopinsSemi txtSolidColor,
                                 @o0 CustomTextViewWithPopinsSemi txtStickerAlignment,
                                 @o0 CustomTextViewWithPopinsSemi txtStickerColor,
                                 @o0 CustomTextViewWithPopinsSemi txtStickerControl,
                                 @o0 CustomTextViewWithPopinsSemi txtStickerCrop,
                                 @o0 CustomTextViewWithPopinsSemi txtStickerEraser,
                                 @o0 CustomTextViewWithPopinsSemi txtStickerFlip,
                                 @o0 CustomTextViewWithPopinsSemi txtStickerHue,
                                 @o0 CustomTextViewWithPopinsSemi txtStickerMultiple,
                                 @o0 CustomTextViewWithPopinsSemi txtStickerOpacity,
                                 @o0 CustomTextViewWithPopinsSemi txtStickerPosition,
                                 @o0 CustomTextViewWithPopinsSemi txtStickerRotation,
                                 @o0 CustomTextViewWithPopinsSemi txtStickerZoom,
                                 @o0 CustomTextViewWithPopinsSemi txtStroke,
                                 @o0 CustomTextViewWithPopinsSemi txtStrokeEnable,
                                 @o0 CustomTextViewWithPopinsSemi txt_text_style) {
        // Each parameter goes to the field of the same name. The order of these assignments has no
        // effect, unlike the order of the arguments at the call in bind.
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
     * Returns the outermost view of the layout. For bindings made by bind this is the same object
     * as realtive.
     */
    @Override
    @o0
    public RelativeLayout a() {
        return rootView;
    }

    /**
     * Convenience form for a detached view. Same as passing a null parent and false.
     */
    @o0
    public static LayoutStickerBinding inflate(@o0 LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not turned into LayoutParams.
        // Whoever adds the returned root to a container later must supply its own.
        return inflate(inflater, null, false);
    }

    /**
     * The only inflate path that can attach. The inflated root is always what gets bound, whether
     * or not it is added to parent.
     */
    @o0
    public static LayoutStickerBinding inflate(@o0 LayoutInflater inflater,
                                               @q0 ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when the caller asked to attach. Passing parent
        // still lets its LayoutParams type be built from the root's layout_ attributes. With
        // attachToRoot true, inflate would return parent rather than the layout's root, and bind
        // would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.layout_sticker, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException. The view is added before bind runs.
            parent.addView(root);
        }
        // If a required view is missing, bind throws after the root was already added to parent.
        // The caller is then left with an attached hierarchy and no binding.
        return bind(root);
    }

    /**
     * Works on an existing hierarchy and inflates nothing. rootView has to be a RelativeLayout
     * that contains every id looked up below. It is normally the root produced from
     * R.layout.layout_sticker. Returns a binding only if all of them are present; otherwise it
     * throws, naming the first id that was absent.
     */
    @o0
    public static LayoutStickerBinding bind(@o0 View rootView) {
        // Every lookup leaves the block at the first missing view, keeping its id for the error.
        int id;
        missingId: {
            // Lookup order decides only which id is named when several views are missing. Only the
            // first missing one is reported, so the others surface one at a time as each is
            // restored.
            id = R.id.btn_add_font;
            AppCompatImageView btnAddFont = c.a(rootView, id);
            if (btnAddFont == null) {
                break missingId;
            }

            id = R.id.btnAlignMenuFont;
            AppCompatImageView btnAlignMenuFont = c.a(rootView, id);
            if (btnAlignMenuFont == null) {
                break missingId;
            }

            id = R.id.btn_alignment_bottom;
            AppCompatImageView btnAlignmentBottom = c.a(rootView, id);
            if (btnAlignmentBottom == null) {
                break missingId;
            }

            id = R.id.btn_alignment_centerS;
            AppCompatImageView btnAlignmentCenterS = c.a(rootView, id);
            if (btnAlignmentCenterS == null) {
                break missingId;
            }

            id = R.id.btn_alignment_left;
            AppCompatImageView btnAlignmentLeft = c.a(rootView, id);
            if (btnAlignmentLeft == null) {
                break missingId;
            }

            id = R.id.btn_alignment_right;
            AppCompatImageView btnAlignmentRight = c.a(rootView, id);
            if (btnAlignmentRight == null) {
                break missingId;
            }

            id = R.id.btn_alignment_top;
            AppCompatImageView btnAlignmentTop = c.a(rootView, id);
            if (btnAlignmentTop == null) {
                break missingId;
            }

            id = R.id.btn_alignment_vertical_centerS;
            AppCompatImageView btnAlignmentVerticalCenterS = c.a(rootView, id);
            if (btnAlignmentVerticalCenterS == null) {
                break missingId;
            }

            id = R.id.btnBoldFont;
            AppCompatImageView btnBoldFont = c.a(rootView, id);
            if (btnBoldFont == null) {
                break missingId;
            }

            id = R.id.btnCapitalFont;
            AppCompatImageView btnCapitalFont = c.a(rootView, id);
            if (btnCapitalFont == null) {
                break missingId;
            }

            id = R.id.btnCenterFont;
            AppCompatImageView btnCenterFont = c.a(rootView, id);
            if (btnCenterFont == null) {
                break missingId;
            }

            id = R.id.btnCenterS;
            AppCompatImageView btnCenterS = c.a(rootView, id);
            if (btnCenterS == null) {
                break missingId;
            }

            id = R.id.btn_close_color;
            AppCompatImageView btnCloseColor = c.a(rootView, id);
            if (btnCloseColor == null) {
                break missingId;
            }

            id = R.id.btn_close_shadow;
            AppCompatImageView btnCloseShadow = c.a(rootView, id);
            if (btnCloseShadow == null) {
                break missingId;
            }

            id = R.id.btnDownS;
            AppCompatImageView btnDownS = c.a(rootView, id);
            if (btnDownS == null) {
                break missingId;
            }

            id = R.id.btnEditControlColor;
            AppCompatImageView btnEditControlColor = c.a(rootView, id);
            if (btnEditControlColor == null) {
                break missingId;
            }

            id = R.id.btnEditStickerColor;
            AppCompatImageView btnEditStickerColor = c.a(rootView, id);
            if (btnEditStickerColor == null) {
                break missingId;
            }

            // The id spelling differs from the field name here (btnHorizontalflip vs
            // btnHorizontalFlip). The same happens with rv_shadow_Color, tv_spaceline0 and
            // txt_sticker_Zoom. When a layout id is renamed, find the lookup by the id, not by the
            // field name.
            id = R.id.btnHorizontalflip;
            AppCompatImageView btnHorizontalFlip = c.a(rootView, id);
            if (btnHorizontalFlip == null) {
                break missingId;
            }

            id = R.id.btnItalicFont;
            AppCompatImageView btnItalicFont = c.a(rootView, id);
            if (btnItalicFont == null) {
                break missingId;
            }

            id = R.id.btnLeftS;
            AppCompatImageView btnLeftS = c.a(rootView, id);
            if (btnLeftS == null) {
                break missingId;
            }

            id = R.id.btnRightFont;
            AppCompatImageView btnRightFont = c.a(rootView, id);
            if (btnRightFont == null) {
                break missingId;
            }

            id = R.id.btnRightS;
            AppCompatImageView btnRightS = c.a(rootView, id);
            if (btnRightS == null) {
                break missingId;
            }

            id = R.id.btn_shadow_down;
            AppCompatImageView btnShadowDown = c.a(rootView, id);
            if (btnShadowDown == null) {
                break missingId;
            }

            id = R.id.btn_shadow_left;
            AppCompatImageView btnShadowLeft = c.a(rootView, id);
            if (btnShadowLeft == null) {
                break missingId;
            }

            id = R.id.btn_shadow_right;
            AppCompatImageView btnShadowRight = c.a(rootView, id);
            if (btnShadowRight == null) {
                break missingId;
            }

            id = R.id.btn_shadow_up;
            AppCompatImageView btnShadowUp = c.a(rootView, id);
            if (btnShadowUp == null) {
                break missingId;
            }

            id = R.id.btnStickerpickcolor;
            AppCompatImageView btnStickerPickColor = c.a(rootView, id);
            if (btnStickerPickColor == null) {
                break missingId;
            }

            id = R.id.btnUnderlineFont;
            AppCompatImageView btnUnderlineFont = c.a(rootView, id);
            if (btnUnderlineFont == null) {
                break missingId;
            }

            id = R.id.btn_up_down;
            AppCompatImageView btnUpDown = c.a(rootView, id);
            if (btnUpDown == null) {
                break missingId;
            }

            id = R.id.btnUpS;
            AppCompatImageView btnUpS = c.a(rootView, id);
            if (btnUpS == null) {
                break missingId;
            }

            id = R.id.btnVerticalFlip;
            AppCompatImageView btnVerticalFlip = c.a(rootView, id);
            if (btnVerticalFlip == null) {
                break missingId;
            }

            id = R.id.btnpickcolor;
            AppCompatImageView btnpickcolor = c.a(rootView, id);
            if (btnpickcolor == null) {
                break missingId;
            }

            id = R.id.btnsticker_alignRight;
            AppCompatImageView btnstickeralignRight = c.a(rootView, id);
            if (btnstickeralignRight == null) {
                break missingId;
            }

            id = R.id.btnsticker_alignleft;
            AppCompatImageView btnstickeralignleft = c.a(rootView, id);
            if (btnstickeralignleft == null) {
                break missingId;
            }

            id = R.id.btnsticker_bottom;
            AppCompatImageView btnstickerbottom = c.a(rootView, id);
            if (btnstickerbottom == null) {
                break missingId;
            }

            id = R.id.btnsticker_Top;
            AppCompatImageView btnstickerTop = c.a(rootView, id);
            if (btnstickerTop == null) {
                break missingId;
            }

            id = R.id.btnstrikethroughFont;
            AppCompatImageView btnstrikethroughFont = c.a(rootView, id);
            if (btnstrikethroughFont == null) {
                break missingId;
            }

            id = R.id.btnverticalCenterS;
            AppCompatImageView btnverticalCenterS = c.a(rootView, id);
            if (btnverticalCenterS == null) {
                break missingId;
            }

            id = R.id.font_recyclerView;
            RecyclerView fontRecyclerView = c.a(rootView, id);
            if (fontRecyclerView == null) {
                break missingId;
            }

            id = R.id.hsvSticker;
            HorizontalScrollView hsvSticker = c.a(rootView, id);
            if (hsvSticker == null) {
                break missingId;
            }

            id = R.id.img_duplicate;
            AppCompatImageView imgDuplicate = c.a(rootView, id);
            if (imgDuplicate == null) {
                break missingId;
            }

            id = R.id.img_letterspace_minus;
            AppCompatImageView imgLetterspaceMinus = c.a(rootView, id);
            if (imgLetterspaceMinus == null) {
                break missingId;
            }

            id = R.id.img_letterspace_plus;
            AppCompatImageView imgLetterspacePlus = c.a(rootView, id);
            if (imgLetterspacePlus == null) {
                break missingId;
            }

            id = R.id.img_linespace_minus;
            AppCompatImageView imgLinespaceMinus = c.a(rootView, id);
            if (imgLinespaceMinus == null) {
                break missingId;
            }

            id = R.id.img_linespace_plus;
            AppCompatImageView imgLinespacePlus = c.a(rootView, id);
            if (imgLinespacePlus == null) {
                break missingId;
            }

            id = R.id.img_replace;
            AppCompatImageView imgReplace = c.a(rootView, id);
            if (imgReplace == null) {
                break missingId;
            }

            id = R.id.img_shadow_color;
            AppCompatImageView imgShadowColor = c.a(rootView, id);
            if (imgShadowColor == null) {
                break missingId;
            }

            id = R.id.img_sticker_left;
            AppCompatImageView imgStickerLeft = c.a(rootView, id);
            if (imgStickerLeft == null) {
                break missingId;
            }

            id = R.id.img_sticker_minus;
            AppCompatImageView imgStickerMinus = c.a(rootView, id);
            if (imgStickerMinus == null) {
                break missingId;
            }

            id = R.id.img_sticker_opacity_miuns;
            AppCompatImageView imgStickerOpacityMiuns = c.a(rootView, id);
            if (imgStickerOpacityMiuns == null) {
                break missingId;
            }

            id = R.id.img_sticker_opacity_plus;
            AppCompatImageView imgStickerOpacityPlus = c.a(rootView, id);
            if (imgStickerOpacityPlus == null) {
                break missingId;
            }

            id = R.id.img_sticker_plus;
            AppCompatImageView imgStickerPlus = c.a(rootView, id);
            if (imgStickerPlus == null) {
                break missingId;
            }

            id = R.id.img_sticker_right;
            AppCompatImageView imgStickerRight = c.a(rootView, id);
            if (imgStickerRight == null) {
                break missingId;
            }

            id = R.id.item_unimage;
            AppCompatImageView itemUnimage = c.a(rootView, id);
            if (itemUnimage == null) {
                break missingId;
            }

            // The root view itself fills the realtive field, so it needs no lookup and cannot be
            // reported as missing. The cast throws ClassCastException when the root is not a
            // RelativeLayout. Because the cast sits after the image lookups, a root of the wrong
            // type fails here only once those lookups have all succeeded. It then fails with
            // ClassCastException, not with the missing-view error at the end.
            RelativeLayout realtive = (RelativeLayout) rootView;

            id = R.id.lnr_alignment;
            LinearLayout lnrAlignment = c.a(rootView, id);
            if (lnrAlignment == null) {
                break missingId;
            }

            id = R.id.lnr_bg_height;
            LinearLayout lnrBgHeight = c.a(rootView, id);
            if (lnrBgHeight == null) {
                break missingId;
            }

            id = R.id.lnr_bg_opacity;
            LinearLayout lnrBgOpacity = c.a(rootView, id);
            if (lnrBgOpacity == null) {
                break missingId;
            }

            id = R.id.lnr_bg_width;
            LinearLayout lnrBgWidth = c.a(rootView, id);
            if (lnrBgWidth == null) {
                break missingId;
            }

            id = R.id.lnr_control;
            LinearLayout lnrControl = c.a(rootView, id);
            if (lnrControl == null) {
                break missingId;
            }

            id = R.id.lnr_crop;
            LinearLayout lnrCrop = c.a(rootView, id);
            if (lnrCrop == null) {
                break missingId;
            }

            id = R.id.lnr_curve;
            LinearLayout lnrCurve = c.a(rootView, id);
            if (lnrCurve == null) {
                break missingId;
            }

            id = R.id.lnr_earser;
            LinearLayout lnrEarser = c.a(rootView, id);
            if (lnrEarser == null) {
                break missingId;
            }

            id = R.id.lnr_fill;
            LinearLayout lnrFill = c.a(rootView, id);
            if (lnrFill == null) {
                break missingId;
            }

            id = R.id.lnr_flip;
            LinearLayout lnrFlip = c.a(rootView, id);
            if (lnrFlip == null) {
                break missingId;
            }

            id = R.id.lnr_fontsShow;
            LinearLayout lnrFontsShow = c.a(rootView, id);
            if (lnrFontsShow == null) {
                break missingId;
            }

            id = R.id.lnr_label;
            LinearLayout lnrLabel = c.a(rootView, id);
            if (lnrLabel == null) {
                break missingId;
            }

            id = R.id.lnr_letter_spacing;
            LinearLayout lnrLetterSpacing = c.a(rootView, id);
            if (lnrLetterSpacing == null) {
                break missingId;
            }

            id = R.id.lnr_linsspace;
            LinearLayout lnrLinsspace = c.a(rootView, id);
            if (lnrLinsspace == null) {
                break missingId;
            }

            id = R.id.lnr_multi;
            LinearLayout lnrMulti = c.a(rootView, id);
            if (lnrMulti == null) {
                break missingId;
            }

            id = R.id.lnr_multiple;
            LinearLayout lnrMultiple = c.a(rootView, id);
            if (lnrMultiple == null) {
                break missingId;
            }

            id = R.id.lnr_opacity;
            LinearLayout lnrOpacity = c.a(rootView, id);
            if (lnrOpacity == null) {
                break missingId;
            }

            id = R.id.lnr_position;
            LinearLayout lnrPosition = c.a(rootView, id);
            if (lnrPosition == null) {
                break missingId;
            }

            id = R.id.lnr_rotation;
            LinearLayout lnrRotation = c.a(rootView, id);
            if (lnrRotation == null) {
                break missingId;
            }

            id = R.id.lnr_shadow;
            LinearLayout lnrShadow = c.a(rootView, id);
            if (lnrShadow == null) {
                break missingId;
            }

            id = R.id.lnr_shadow_color;
            LinearLayout lnrShadowColor = c.a(rootView, id);
            if (lnrShadowColor == null) {
                break missingId;
            }

            id = R.id.lnr_shadow_position;
            LinearLayout lnrShadowPosition = c.a(rootView, id);
            if (lnrShadowPosition == null) {
                break missingId;
            }

            id = R.id.lnr_welbetix;
            LinearLayout lnrWelbetix = c.a(rootView, id);
            if (lnrWelbetix == null) {
                break missingId;
            }

            id = R.id.lnr_solid_color;
            LinearLayout lnrSolidColor = c.a(rootView, id);
            if (lnrSolidColor == null) {
                break missingId;
            }

            id = R.id.lnr_sticker_color;
            LinearLayout lnrStickerColor = c.a(rootView, id);
            if (lnrStickerColor == null) {
                break missingId;
            }

            id = R.id.lnr_sticker_crop;
            LinearLayout lnrStickerCrop = c.a(rootView, id);
            if (lnrStickerCrop == null) {
                break missingId;
            }

            id = R.id.lnr_sticker_size;
            LinearLayout lnrStickerSize = c.a(rootView, id);
            if (lnrStickerSize == null) {
                break missingId;
            }

            id = R.id.lnr_stork_dash;
            LinearLayout lnrStorkDash = c.a(rootView, id);
            if (lnrStorkDash == null) {
                break missingId;
            }

            id = R.id.lnr_stork_dot;
            LinearLayout lnrStorkDot = c.a(rootView, id);
            if (lnrStorkDot == null) {
                break missingId;
            }

            id = R.id.lnr_stroke_opacity;
            LinearLayout lnrStrokeOpacity = c.a(rootView, id);
            if (lnrStrokeOpacity == null) {
                break missingId;
            }

            id = R.id.lnr_stroke_size;
            LinearLayout lnrStrokeSize = c.a(rootView, id);
            if (lnrStrokeSize == null) {
                break missingId;
            }

            id = R.id.lnr_stroke_type;
            LinearLayout lnrStrokeType = c.a(rootView, id);
            if (lnrStrokeType == null) {
                break missingId;
            }

            id = R.id.lnr_text_color;
            LinearLayout lnrTextColor = c.a(rootView, id);
            if (lnrTextColor == null) {
                break missingId;
            }

            id = R.id.lnr_text_style;
            LinearLayout lnrTextStyle = c.a(rootView, id);
            if (lnrTextStyle == null) {
                break missingId;
            }

            id = R.id.rv_shadow_Color;
            RecyclerView rvShadowColor = c.a(rootView, id);
            if (rvShadowColor == null) {
                break missingId;
            }

            id = R.id.rvStickerColor;
            RecyclerView rvStickerColor = c.a(rootView, id);
            if (rvStickerColor == null) {
                break missingId;
            }

            id = R.id.rvTextColor;
            RecyclerView rvTextColor = c.a(rootView, id);
            if (rvTextColor == null) {
                break missingId;
            }

            id = R.id.rvTextGradient;
            RecyclerView rvTextGradient = c.a(rootView, id);
            if (rvTextGradient == null) {
                break missingId;
            }

            id = R.id.rvTextPattern;
            RecyclerView rvTextPattern = c.a(rootView, id);
            if (rvTextPattern == null) {
                break missingId;
            }

            id = R.id.seekBar_opacity;
            AppCompatSeekBar seekBarOpacity = c.a(rootView, id);
            if (seekBarOpacity == null) {
                break missingId;
            }

            id = R.id.seekBar_rotation;
            AppCompatSeekBar seekBarRotation = c.a(rootView, id);
            if (seekBarRotation == null) {
                break missingId;
            }

            id = R.id.seekBar_zoom;
            AppCompatSeekBar seekBarZoom = c.a(rootView, id);
            if (seekBarZoom == null) {
                break missingId;
            }

            id = R.id.seekCurve;
            AppCompatSeekBar seekCurve = c.a(rootView, id);
            if (seekCurve == null) {
                break missingId;
            }

            id = R.id.seekLetterSpacing;
            AppCompatSeekBar seekLetterSpacing = c.a(rootView, id);
            if (seekLetterSpacing == null) {
                break missingId;
            }

            id = R.id.seekLineSpacing;
            AppCompatSeekBar seekLineSpacing = c.a(rootView, id);
            if (seekLineSpacing == null) {
                break missingId;
            }

            id = R.id.sk_bg_height;
            AppCompatSeekBar skBgHeight = c.a(rootView, id);
            if (skBgHeight == null) {
                break missingId;
            }

            id = R.id.sk_bg_opacity;
            AppCompatSeekBar skBgOpacity = c.a(rootView, id);
            if (skBgOpacity == null) {
                break missingId;
            }

            id = R.id.sk_bg_width;
            AppCompatSeekBar skBgWidth = c.a(rootView, id);
            if (skBgWidth == null) {
                break missingId;
            }

            id = R.id.sk_stroke_opacity;
            AppCompatSeekBar skStrokeOpacity = c.a(rootView, id);
            if (skStrokeOpacity == null) {
                break missingId;
            }

            id = R.id.sk_stroke_size;
            AppCompatSeekBar skStrokeSize = c.a(rootView, id);
            if (skStrokeSize == null) {
                break missingId;
            }

            id = R.id.toggle_multiple;
            SwitchCompat toggleMultiple = c.a(rootView, id);
            if (toggleMultiple == null) {
                break missingId;
            }

            id = R.id.tv_bg_height;
            CustomTextViewWithPopinsRegular tvBgHeight = c.a(rootView, id);
            if (tvBgHeight == null) {
                break missingId;
            }

            id = R.id.tv_bg_opacity;
            CustomTextViewWithPopinsRegular tvBgOpacity = c.a(rootView, id);
            if (tvBgOpacity == null) {
                break missingId;
            }

            id = R.id.tv_bg_width;
            CustomTextViewWithPopinsRegular tvBgWidth = c.a(rootView, id);
            if (tvBgWidth == null) {
                break missingId;
            }

            id = R.id.tv_space0;
            CustomTextViewWithPopinsSemi tvSpace0 = c.a(rootView, id);
            if (tvSpace0 == null) {
                break missingId;
            }

            id = R.id.tv_spaceline0;
            CustomTextViewWithPopinsSemi tvSpaceLine0 = c.a(rootView, id);
            if (tvSpaceLine0 == null) {
                break missingId;
            }

            id = R.id.tv_sticker_opacity0;
            CustomTextViewWithPopinsSemi tvStickerOpacity0 = c.a(rootView, id);
            if (tvStickerOpacity0 == null) {
                break missingId;
            }

            id = R.id.tv_stroke_opacity;
            CustomTextViewWithPopinsRegular tvStrokeOpacity = c.a(rootView, id);
            if (tvStrokeOpacity == null) {
                break missingId;
            }

            id = R.id.tv_stroke_size;
            CustomTextViewWithPopinsRegular tvStrokeSize = c.a(rootView, id);
            if (tvStrokeSize == null) {
                break missingId;
            }

            id = R.id.txt_bg;
            CustomTextViewWithPopinsSemi txtBg = c.a(rootView, id);
            if (txtBg == null) {
                break missingId;
            }

            id = R.id.txt_bg_height;
            CustomTextViewWithPopinsSemi txtBgHeight = c.a(rootView, id);
            if (txtBgHeight == null) {
                break missingId;
            }

            id = R.id.txt_bg_opacity;
            CustomTextViewWithPopinsSemi txtBgOpacity = c.a(rootView, id);
            if (txtBgOpacity == null) {
                break missingId;
            }

            id = R.id.txt_bg_width;
            CustomTextViewWithPopinsSemi txtBgWidth = c.a(rootView, id);
            if (txtBgWidth == null) {
                break missingId;
            }

            id = R.id.txt_curve;
            CustomTextViewWithPopinsSemi txtCurve = c.a(rootView, id);
            if (txtCurve == null) {
                break missingId;
            }

            id = R.id.txt_fonts_control;
            CustomTextViewWithPopinsSemi txtFontsControl = c.a(rootView, id);
            if (txtFontsControl == null) {
                break missingId;
            }

            id = R.id.txt_gradient;
            CustomTextViewWithPopinsSemi txtGradient = c.a(rootView, id);
            if (txtGradient == null) {
                break missingId;
            }

            id = R.id.txt_letter_spacing;
            CustomTextViewWithPopinsSemi txtLetterSpacing = c.a(rootView, id);
            if (txtLetterSpacing == null) {
                break missingId;
            }

            id = R.id.txt_line_spacing;
            CustomTextViewWithPopinsSemi txtLineSpacing = c.a(rootView, id);
            if (txtLineSpacing == null) {
                break missingId;
            }

            id = R.id.txt_pattern;
            CustomTextViewWithPopinsSemi txtPattern = c.a(rootView, id);
            if (txtPattern == null) {
                break missingId;
            }

            id = R.id.txt_shadow;
            CustomTextViewWithPopinsSemi txtShadow = c.a(rootView, id);
            if (txtShadow == null) {
                break missingId;
            }

            id = R.id.txt_shadow_blur;
            CustomTextViewWithPopinsSemi txtShadowBlur = c.a(rootView, id);
            if (txtShadowBlur == null) {
                break missingId;
            }

            id = R.id.txt_shadow_color;
            CustomTextViewWithPopinsSemi txtShadowColor = c.a(rootView, id);
            if (txtShadowColor == null) {
                break missingId;
            }

            id = R.id.txt_shadow_off;
            CustomTextViewWithPopinsSemi txtShadowOff = c.a(rootView, id);
            if (txtShadowOff == null) {
                break missingId;
            }

            id = R.id.txt_shadow_opacity;
            CustomTextViewWithPopinsSemi txtShadowOpacity = c.a(rootView, id);
            if (txtShadowOpacity == null) {
                break missingId;
            }

            id = R.id.txt_shadow_position;
            CustomTextViewWithPopinsSemi txtShadowPosition = c.a(rootView, id);
            if (txtShadowPosition == null) {
                break missingId;
            }

            id = R.id.txt_shadow_size;
            CustomTextViewWithPopinsSemi txtShadowSize = c.a(rootView, id);
            if (txtShadowSize == null) {
                break missingId;
            }

            id = R.id.txt_solid_color;
            CustomTextViewWithPopinsSemi txtSolidColor = c.a(rootView, id);
            if (txtSolidColor == null) {
                break missingId;
            }

            id = R.id.txt_sticker_alignment;
            CustomTextViewWithPopinsSemi txtStickerAlignment = c.a(rootView, id);
            if (txtStickerAlignment == null) {
                break missingId;
            }

            id = R.id.txt_sticker_color;
            CustomTextViewWithPopinsSemi txtStickerColor = c.a(rootView, id);
            if (txtStickerColor == null) {
                break missingId;
            }

            id = R.id.txt_sticker_control;
            CustomTextViewWithPopinsSemi txtStickerControl = c.a(rootView, id);
            if (txtStickerControl == null) {
                break missingId;
            }

            id = R.id.txt_sticker_crop;
            CustomTextViewWithPopinsSemi txtStickerCrop = c.a(rootView, id);
            if (txtStickerCrop == null) {
                break missingId;
            }

            id = R.id.txt_sticker_eraser;
            CustomTextViewWithPopinsSemi txtStickerEraser = c.a(rootView, id);
            if (txtStickerEraser == null) {
                break missingId;
            }

            id = R.id.txt_sticker_flip;
            CustomTextViewWithPopinsSemi txtStickerFlip = c.a(rootView, id);
            if (txtStickerFlip == null) {
                break missingId;
            }

            id = R.id.txt_sticker_hue;
            CustomTextViewWithPopinsSemi txtStickerHue = c.a(rootView, id);
            if (txtStickerHue == null) {
                break missingId;
            }

            id = R.id.txt_sticker_multiple;
            CustomTextViewWithPopinsSemi txtStickerMultiple = c.a(rootView, id);
            if (txtStickerMultiple == null) {
                break missingId;
            }

            id = R.id.txt_sticker_opacity;
            CustomTextViewWithPopinsSemi txtStickerOpacity = c.a(rootView, id);
            if (txtStickerOpacity == null) {
                break missingId;
            }

            id = R.id.txt_sticker_position;
            CustomTextViewWithPopinsSemi txtStickerPosition = c.a(rootView, id);
            if (txtStickerPosition == null) {
                break missingId;
            }

            id = R.id.txt_sticker_rotation;
            CustomTextViewWithPopinsSemi txtStickerRotation = c.a(rootView, id);
            if (txtStickerRotation == null) {
                break missingId;
            }

            id = R.id.txt_sticker_Zoom;
            CustomTextViewWithPopinsSemi txtStickerZoom = c.a(rootView, id);
            if (txtStickerZoom == null) {
                break missingId;
            }

            id = R.id.txt_stroke;
            CustomTextViewWithPopinsSemi txtStroke = c.a(rootView, id);
            if (txtStroke == null) {
                break missingId;
            }

            id = R.id.txt_stroke_enable;
            CustomTextViewWithPopinsSemi txtStrokeEnable = c.a(rootView, id);
            if (txtStrokeEnable == null) {
                break missingId;
            }

            id = R.id.txt_text_style;
            CustomTextViewWithPopinsSemi txt_text_style = c.a(rootView, id);
            if (txt_text_style == null) {
                break missingId;
            }

            // Arguments are positional and must follow the constructor's parameter order exactly.
            // Most neighbouring parameters share a type, so swapping two of them still compiles
            // and silently puts one view in the other's field. rootView is cast again here; it is
            // the same object as realtive.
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
        // Reached only through a break, with id holding the id of the first lookup that returned
        // null. The name comes back in the resources' package:type/entry form, so a missing
        // btn_add_font is reported ending in id/btn_add_font.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is unchecked, so neither bind nor inflate declares it. Callers that need to
        // recover must catch NullPointerException itself.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
