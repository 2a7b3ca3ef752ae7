/*
 * Fills the shake result panel from the shake view's model once a result is there. The shake type
 * picks which group of views gets filled: header, footer, secondary or button, and that group's
 * action view gets a listener that launches the model's first item. Images go through the
 * activity's image loader with a sized URL and the activity's default image. After the switch the
 * panel is made visible and the shaking flag cleared, but only when a model is present.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2170928.R;
import cn.zhui.client2170928.view.CShakeView;

public final class ShakeViewUpdater implements Runnable {
    /**
     * Package-visible so the click listeners can reach the view.
     */
    final CShakeView shakeView;
    
    public ShakeViewUpdater(CShakeView view) {
        shakeView = view;
    }
    
    @Override
    public final void run() {
        // With no model nothing happens: the panel is not shown and the shaking flag is not
        // cleared.
        if (CShakeView.getModel(shakeView) != null) {
            // Types other than 11, 12, 18 and 19 fill no views but still reach the panel and flag
            // steps below.
            switch (CShakeView.getShakeType(shakeView)) {
                case 11:
                    // The header image is requested with the same width and height, both
                    // getImageSize. The activity's defaultImage is passed as the fallback image.
                    CShakeView.getActivity(shakeView).imageLoader.display(CShakeView.getActivity(shakeView), 
                                                                         AppUtil.getSizedImageUrl(CShakeView.getActivity(shakeView), 
                                                                                         CShakeView.getModel(shakeView).detail.header.imageUrl, 
                                                                                         CShakeView.getImageSize(shakeView), 
                                                                                         CShakeView.getImageSize(shakeView)),
                                                                         CShakeView.getPhotoView(shakeView),
                                                                         CShakeView.getActivity(shakeView).defaultImage,
                                                                         0, 0, null, 0);
                    CShakeView.getTitleView(shakeView).setText(CShakeView.getModel(shakeView).detail.header.title);
                    // The distance label string is put in front of the subtitle text.
                    CShakeView.getSubtitleView(shakeView).setText(CShakeView.getActivity(shakeView).getString(R.string.shake_distance) + 
                                                               CShakeView.getModel(shakeView).detail.header.subtitle);
                    // Each run sets a fresh listener, replacing any set by an earlier run; the
                    // listener reads the model only when clicked.
                    CShakeView.getActionView(shakeView).setOnClickListener(new ShakeHeaderClickListener(this));
                    break;
                case 12:
                    // The footer image uses a 32 dp size run through ResourceUtil.dipToPx, not
                    // getImageSize. So its pixel size depends on screen density.
                    int iconSize = ResourceUtil.dipToPx(CShakeView.getActivity(shakeView), 32.0F);
                    CShakeView.getActivity(shakeView).imageLoader.display(CShakeView.getActivity(shakeView), 
                                                                         AppUtil.getSizedImageUrl(CShakeView.getActivity(shakeView), 
                                                                                         CShakeView.getModel(shakeView).detail.footer.imageUrl, 
                                                                                         iconSize, 
                                                                                         iconSize),
                                                                         CShakeView.getFooterImageView(shakeView),
                                                                         CShakeView.getActivity(shakeView).defaultImage,
                                                                         0, 0, null, 0);
                    // A colon is appended to the label, so a label "Price" shows as "Price:".
                    CShakeView.getFooterLabelView(shakeView).setText(CShakeView.getModel(shakeView).detail.footer.label + ":");
                    CShakeView.getFooterValueView(shakeView).setText(CShakeView.getModel(shakeView).detail.footer.value);
                    // An empty iconUrl hides the icon view; iconUrl must not be null, since equals
                    // is called on it.
                    if (!CShakeView.getModel(shakeView).detail.footer.iconUrl.equals("")) {
                        CShakeView.getFooterIconView(shakeView).setVisibility(View.VISIBLE);
                        // The icon uses getImageSize for both sides, unlike the 32 dp footer image
                        // above.
                        CShakeView.getActivity(shakeView).imageLoader.display(CShakeView.getActivity(shakeView), 
                                                                             AppUtil.getSizedImageUrl(CShakeView.getActivity(shakeView), 
                                                                                             CShakeView.getModel(shakeView).detail.footer.iconUrl, 
                                                                                             CShakeView.getImageSize(shakeView), 
                                                                                             CShakeView.getImageSize(shakeView)),
                                                                             CShakeView.getFooterIconView(shakeView),
                                                                             CShakeView.getActivity(shakeView).defaultImage,
                                                                             0, 0, null, 0);
                    } else {
                        // GONE also frees the icon's space in the layout, unlike INVISIBLE.
                        CShakeView.getFooterIconView(shakeView).setVisibility(View.GONE);
                    }
                    CShakeView.getFooterActionView(shakeView).setOnClickListener(new ShakeFooterClickListener(this));
                    break;
                case 18:
                    // The secondary image uses getImageSize for both sides, like the header.
                    CShakeView.getActivity(shakeView).imageLoader.display(CShakeView.getActivity(shakeView), 
                                                                         AppUtil.getSizedImageUrl(CShakeView.getActivity(shakeView), 
                                                                                         CShakeView.getModel(shakeView).detail.secondary.imageUrl, 
                                                                                         CShakeView.getImageSize(shakeView), 
                                                                                         CShakeView.getImageSize(shakeView)),
                                                                         CShakeView.getSecondaryImageView(shakeView),
                                                                         CShakeView.getActivity(shakeView).defaultImage,
                                                                         0, 0, null, 0);
                    CShakeView.getSecondaryTitleView(shakeView).setText(CShakeView.getModel(shakeView).detail.secondary.title);
                    // The flag only picks between the on and off flag drawables.
                    if (CShakeView.getModel(shakeView).detail.secondary.flag) {
                        CShakeView.getSecondaryIconView(shakeView).setImageResource(R.drawable.shake_flag_on);
                    } else {
                        CShakeView.getSecondaryIconView(shakeView).setImageResource(R.drawable.shake_flag_off);
                    }
                    // Subtitle and extra text are set as they come, with nothing added.
                    CShakeView.getSecondarySubtitleView(shakeView).setText(CShakeView.getModel(shakeView).detail.secondary.subtitle);
                    CShakeView.getSecondaryExtraView(shakeView).setText(CShakeView.getModel(shakeView).detail.secondary.extra);
                    CShakeView.getSecondaryActionView(shakeView).setOnClickListener(new ShakeSecondaryClickListener(this));
                    break;
                case 19:
                    // The button image is taken from the footer's iconUrl.
                    CShakeView.getActivity(shakeView).imageLoader.display(CShakeView.getActivity(shakeView), 
                                                                         AppUtil.getSizedImageUrl(CShakeView.getActivity(shakeView), 
                                                                                         CShakeView.getModel(shakeView).detail.footer.iconUrl, 
                                                                                         CShakeView.getImageSize(shakeView), 
                                                                                         CShakeView.getImageSize(shakeView)),
                                                                         CShakeView.getButtonImageView(shakeView),
                                                                         CShakeView.getActivity(shakeView).defaultImage,
                                                                         0, 0, null, 0);
                    // Clicking the button launches the same first model item as every other
                    // group's listener.
                    CShakeView.getButtonActionView(shakeView).setOnClickListener(new ShakeButtonClickListener(this));
                    break;
            }
            CShakeView.getResultPanel(shakeView).setVisibility(View.VISIBLE);
            // The shaking flag is cleared only here, after the views are filled and the panel
            // shown.
            CShakeView.setShaking(shakeView, false);
        }
    }
}
