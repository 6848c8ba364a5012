/*
 * Holds typed references to the views of the dialog_color_picker layout, so callers can reach the
 * hue bar, opacity bar, saturation/value box, hex field and channel labels without repeated
 * lookups. A caller either inflates the layout through one of the two inflate methods, which both
 * end in bind, or passes an already inflated root straight to bind. bind looks up twenty-four
 * child views by id in a fixed order, casts each one to its widget type and hands them all to the
 * constructor. If any lookup comes back empty, it stops at that view and throws an exception that
 * names the view's resource. The finished object holds only the final references it was given.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.azeesoft.lib.colorpicker.HuePicker;
import com.azeesoft.lib.colorpicker.OpacityPicker;
import com.azeesoft.lib.colorpicker.SatValPicker;
import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so generic code can reach the inflated hierarchy through getRoot. Every
 * field is final and set once by the constructor, so a binding never points at a different view
 * after it is built.
 */
public final class DialogColorPickerBinding implements ViewBinding {
    /**
     * This is the top of the hierarchy. bind casts whatever root it is given to RelativeLayout, so
     * a root of any other type fails with ClassCastException.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout a;

    @NonNull
    public final TextView alpha;

    @NonNull
    public final TextView blue;

    @NonNull
    public final RelativeLayout colorComponents;

    @NonNull
    public final LinearLayout colorPreviewBox;

    @NonNull
    public final TextView green;

    @NonNull
    public final TextView hex;

    @NonNull
    public final RelativeLayout hexHolder;

    /**
     * This is the only editable widget in the binding. It is typed as EditText so callers can read
     * and set its text directly, without a cast.
     */
    @NonNull
    public final EditText hexVal;

    @NonNull
    public final RelativeLayout hsv;

    @NonNull
    public final ImageView hsvEditIcon;

    @NonNull
    public final TextView hue;

    /**
     * Typed as the library's HuePicker rather than a plain View, as are opacityBar and satValBox.
     * bind's cast therefore requires the layout to declare that exact class, or a subclass, for
     * this id.
     */
    @NonNull
    public final HuePicker hueBar;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout oldColorPreviewBox;

    @NonNull
    public final OpacityPicker opacityBar;

    @NonNull
    public final RelativeLayout preview;

    @NonNull
    public final RelativeLayout previewWithHex;

    @NonNull
    public final TextView red;

    @NonNull
    public final RelativeLayout rgb;

    @NonNull
    public final ImageView rgbEditIcon;

    @NonNull
    public final TextView sat;

    @NonNull
    public final SatValPicker satValBox;

    @NonNull
    public final TextView val;

    public DialogColorPickerBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout a,
            @NonNull TextView alpha, @NonNull TextView blue,
            @NonNull RelativeLayout colorComponents, @NonNull LinearLayout colorPreviewBox,
            @NonNull TextView green, @NonNull TextView hex,
            @NonNull RelativeLayout hexHolder, @NonNull EditText hexVal,
            @NonNull RelativeLayout hsv, @NonNull ImageView hsvEditIcon,
            @NonNull TextView hue, @NonNull HuePicker hueBar,
            @NonNull ImageView imageView, @NonNull LinearLayout oldColorPreviewBox,
            @NonNull OpacityPicker opacityBar, @NonNull RelativeLayout preview,
            @NonNull RelativeLayout previewWithHex, @NonNull TextView red,
            @NonNull RelativeLayout rgb, @NonNull ImageView rgbEditIcon,
            @NonNull TextView sat, @NonNull SatValPicker satValBox,
            @NonNull TextView val) {
        // These are plain assignments in parameter order. Many neighbouring parameters share a
        // type, such as red and green or alpha and blue, so swapping two arguments in bind would
        // still compile but would bind the wrong views.
        this.rootView = rootView;
        this.a = a;
        this.alpha = alpha;
        this.blue = blue;
        this.colorComponents = colorComponents;
        this.colorPreviewBox = colorPreviewBox;
        this.green = green;
        this.hex = hex;
        this.hexHolder = hexHolder;
        this.hexVal = hexVal;
        this.hsv = hsv;
        this.hsvEditIcon = hsvEditIcon;
        this.hue = hue;
        this.hueBar = hueBar;
        this.imageView = imageView;
        this.oldColorPreviewBox = oldColorPreviewBox;
        this.opacityBar = opacityBar;
        this.preview = preview;
        this.previewWithHex = previewWithHex;
        this.red = red;
        this.rgb = rgb;
        this.rgbEditIcon = rgbEditIcon;
        this.sat = sat;
        this.satValBox = satValBox;
        this.val = val;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout that was passed to the constructor, which is the view a
        // caller attaches or shows.
        return rootView;
    }

    @NonNull
    public static DialogColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment. The returned root therefore gets no
        // layout params from a parent, and the caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogColorPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given, so the parent is used only
        // to build matching layout params. Attaching happens in the next step through addView,
        // which keeps root pointing at the inflated layout rather than at the parent.
        View root = inflater.inflate(R.layout.dialog_color_picker, parent, false);
        // When attachToParent is true, the parent must be non-null, because addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment. A missing view therefore still throws even though the
        // layout has already been added to the parent.
        return bind(root);
    }

    @NonNull
    public static DialogColorPickerBinding bind(@NonNull View rootView) {
        // Records the id of the first required view that is missing.
        int id;
        // This labeled block is the single exit for failure. Each lookup that finds its view goes
        // one level deeper, and the innermost level returns. Each level that finds nothing stores
        // that view's id and breaks out, so only the first missing id in check order reaches the
        // code below the block.
        missingId: {
            // findChildViewById searches rootView's descendants for the id and returns null when
            // none matches. Checks run in this fixed order, so if both alpha and hue were missing,
            // the error would name alpha, because alpha is checked second and hue thirteenth.
            View a = ViewBindings.findChildViewById(rootView, R.id.a);
            if (a != null) {
                View alpha = ViewBindings.findChildViewById(rootView, R.id.alpha);
                if (alpha != null) {
                    View blue = ViewBindings.findChildViewById(rootView, R.id.blue);
                    if (blue != null) {
                        View colorComponents = ViewBindings.findChildViewById(rootView, R.id.colorComponents);
                        if (colorComponents != null) {
                            View colorPreviewBox = ViewBindings.findChildViewById(rootView, R.id.colorPreviewBox);
                            if (colorPreviewBox != null) {
                                View green = ViewBindings.findChildViewById(rootView, R.id.green);
                                if (green != null) {
                                    View hex = ViewBindings.findChildViewById(rootView, R.id.hex);
                                    if (hex != null) {
                                        View hexHolder = ViewBindings.findChildViewById(rootView, R.id.hexHolder);
                                        if (hexHolder != null) {
                                            View hexVal = ViewBindings.findChildViewById(rootView, R.id.hexVal);
                                            if (hexVal != null) {
                                                View hsv = ViewBindings.findChildViewById(rootView, R.id.hsv);
                                                if (hsv != null) {
                                                    View hsvEditIcon = ViewBindings.findChildViewById(rootView, R.id.hsvEditIcon);
                                                    if (hsvEditIcon != null) {
                                                        View hue = ViewBindings.findChildViewById(rootView, R.id.hue);
                                                        if (hue != null) {
                                                            View hueBar = ViewBindings.findChildViewById(rootView, R.id.hueBar);
                                                            if (hueBar != null) {
                                                                View imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
                                                                if (imageView != null) {
                                                                    View oldColorPreviewBox = ViewBindings.findChildViewById(rootView, R.id.oldColorPreviewBox);
                                                                    if (oldColorPreviewBox != null) {
                                                                        View opacityBar = ViewBindings.findChildViewById(rootView, R.id.opacityBar);
                                                                        if (opacityBar != null) {
                                                                            View preview = ViewBindings.findChildViewById(rootView, R.id.preview);
                                                                            if (preview != null) {
                                                                                View previewWithHex = ViewBindings.findChildViewById(rootView, R.id.previewWithHex);
                                                                                if (previewWithHex != null) {
                                                                                    View red = ViewBindings.findChildViewById(rootView, R.id.red);
                                                                                    if (red != null) {
                                                                                        View rgb = ViewBindings.findChildViewById(rootView, R.id.rgb);
                                                                                        if (rgb != null) {
                                                                                            View rgbEditIcon = ViewBindings.findChildViewById(rootView, R.id.rgbEditIcon);
                                                                                            if (rgbEditIcon != null) {
                                                                                                View sat = ViewBindings.findChildViewById(rootView, R.id.sat);
                                                                                                if (sat != null) {
                                                                                                    View satValBox = ViewBindings.findChildViewById(rootView, R.id.satValBox);
                                                                                                    if (satValBox != null) {
                                                                                                        View val = ViewBindings.findChildViewById(rootView, R.id.val);
                                                                                                        if (val != null) {
                                                                                                            // Reached only when all twenty-four lookups have
                                                                                                            // succeeded. Each cast assumes the layout gives that
                                                                                                            // id the named widget type. A mismatch throws
                                                                                                            // ClassCastException here instead of the
                                                                                                            // missing-view error.
                                                                                                            return new DialogColorPickerBinding((RelativeLayout) rootView, (RelativeLayout) a,
                                                                                                                    (TextView) alpha, (TextView) blue, (RelativeLayout) colorComponents,
                                                                                                                    (LinearLayout) colorPreviewBox, (TextView) green, (TextView) hex, (RelativeLayout) hexHolder,
                                                                                                                    (EditText) hexVal, (RelativeLayout) hsv, (ImageView) hsvEditIcon, (TextView) hue,
                                                                                                                    (HuePicker) hueBar, (ImageView) imageView, (LinearLayout) oldColorPreviewBox,
                                                                                                                    (OpacityPicker) opacityBar, (RelativeLayout) preview, (RelativeLayout) previewWithHex,
                                                                                                                    (TextView) red, (RelativeLayout) rgb, (ImageView) rgbEditIcon, (TextView) sat,
                                                                                                                    (SatValPicker) satValBox, (TextView) val);
                                                                                                        }
                                                                                                        // Each of these assignments pairs with the lookup at
                                                                                                        // the same nesting depth, so the recorded id is
                                                                                                        // always the one whose lookup just returned null.
                                                                                                        // The break then skips straight past the end of the
                                                                                                        // labeled block.
                                                                                                        id = R.id.val;
                                                                                                        break missingId;
                                                                                                    }
                                                                                                    id = R.id.satValBox;
                                                                                                    break missingId;
                                                                                                }
                                                                                                id = R.id.sat;
                                                                                                break missingId;
                                                                                            }
                                                                                            id = R.id.rgbEditIcon;
                                                                                            break missingId;
                                                                                        }
                                                                                        id = R.id.rgb;
                                                                                        break missingId;
                                                                                    }
                                                                                    id = R.id.red;
                                                                                    break missingId;
                                                                                }
                                                                                id = R.id.previewWithHex;
                                                                                break missingId;
                                                                            }
                                                                            id = R.id.preview;
                                                                            break missingId;
                                                                        }
                                                                        id = R.id.opacityBar;
                                                                        break missingId;
                                                                    }
                                                                    id = R.id.oldColorPreviewBox;
                                                                    break missingId;
                                                                }
                                                                id = R.id.imageView;
                                                                break missingId;
                                                            }
                                                            id = R.id.hueBar;
                                                            break missingId;
                                                        }
                                                        id = R.id.hue;
                                                        break missingId;
                                                    }
                                                    id = R.id.hsvEditIcon;
                                                    break missingId;
                                                }
                                                id = R.id.hsv;
                                                break missingId;
                                            }
                                            id = R.id.hexVal;
                                            break missingId;
                                        }
                                        id = R.id.hexHolder;
                                        break missingId;
                                    }
                                    id = R.id.hex;
                                    break missingId;
                                }
                                id = R.id.green;
                                break missingId;
                            }
                            id = R.id.colorPreviewBox;
                            break missingId;
                        }
                        id = R.id.colorComponents;
                        break missingId;
                    }
                    id = R.id.blue;
                    break missingId;
                }
                id = R.id.alpha;
                break missingId;
            }
            // This outermost failure needs no break, because it is already the last statement in
            // the block.
            id = R.id.a;
        }
        // Reached only after a break or this final assignment, so id is always set here.
        // getResourceName turns the int into a readable name of the form package:id/entry, which
        // ends in id/hueBar when that view is the first one absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers of bind and inflate never receive a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
