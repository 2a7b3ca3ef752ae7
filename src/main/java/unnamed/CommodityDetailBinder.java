/*
 * Binds a loaded commodity detail onto the detail page's widgets. It first stores the product,
 * shop, extra and promo actions, the pictures and the thumbnails on the page. It then fills each
 * text, button, shop row, promo row and thumbnail strip, hiding a widget when its source string is
 * empty. The click listeners created here keep this binder and read the stored actions back from
 * the page when tapped, so the setters at the top must run before any listener can fire. The
 * page's root layout is shown at the end in every case.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;

import cn.zhui.client2170928.R;
import cn.zhui.client2170928.view.CommodityDetailPageView;

/**
 * Fields are package-private so the listeners this binder creates can read the page, the detail
 * and the activity.
 */
public final class CommodityDetailBinder implements Runnable {
	final CommodityDetailPageView view;
	final CommodityDetail detail;
	final Activity activity;

	public CommodityDetailBinder(CommodityDetailPageView newView,
			CommodityDetail newDetail, Activity newActivity) {
		this.view = newView;
		this.detail = newDetail;
		this.activity = newActivity;
	}

	@Override
	public final void run() {
		// A null detail skips all binding but still reaches showContent, so the root layout is
		// shown with whatever the widgets already held.
		if (this.detail != null) {
			// Actions are stored on the page first because the click listeners below fetch them
			// from the page at tap time, not from this detail.
			CommodityDetailPageView.setProductAction(view,
					this.detail.product.action);
			CommodityDetailPageView.setShopAction(view,
					this.detail.shop.action);
			CommodityDetailPageView.setPictures(view,
					this.detail.product.pictures);
			CommodityDetailPageView.setExtraAction(view,
					this.detail.extra.action);
			CommodityDetailPageView.setPromoAction(view,
					this.detail.promo.action);
			CommodityDetailPageView.setThumbnails(view, this.detail.thumbnails);
			if (this.detail.product != null) {
				// Only the first picture is shown inline; the album listener passes the whole
				// array.
				if (!CommodityDetailPageView.getPictures(view)[0].equals("")) {
					// The picture is a square 95% of the screen width, computed in integer math: a
					// 720 px screen gives 720 * 95 / 100 = 684 px.
					int width = CommodityDetailPageView.getBaseActivity(view).screenWidth * 95
							/ 100;
					CommodityDetailPageView.getPictureView(view).getLayoutParams().width = width;
					CommodityDetailPageView.getPictureView(view).getLayoutParams().height = width;
					// The sized URL asks for the same width and height that the view was just
					// given.
					CommodityDetailPageView.getBaseActivity(view).imageLoader
							.display(
									activity,
									AppUtil
											.getSizedImageUrl(
													activity,
													CommodityDetailPageView.getPictures(view)[0],
													width, width),
									CommodityDetailPageView.getPictureView(view),
									CommodityDetailPageView.getBaseActivity(view).defaultImage,
									0, 0, null, 0);
					CommodityDetailPageView.getPictureView(view)
							.setOnClickListener(
									new OpenAlbumListener(this));
				}
				// An empty title, subtitle or price leaves the view's current text untouched
				// rather than clearing or hiding it, unlike the original price, discount, sales
				// and note below.
				if (!this.detail.product.title.equals("")) {
					CommodityDetailPageView.getTitleText(view).setText(
							this.detail.product.title);
				}
				if (!this.detail.product.subtitle.equals("")) {
					CommodityDetailPageView.getSubtitleText(view).setText(
							this.detail.product.subtitle);
				}
				if (!this.detail.product.price.equals("")) {
					CommodityDetailPageView.getPriceText(view).setText(
							this.detail.product.price);
				}
				// setFlags sets the text paint's flags to exactly the strike-through flag, so the
				// original price is drawn struck out.
				if (!this.detail.product.originalPrice.equals("")) {
					CommodityDetailPageView.getOriginalPriceText(view).setVisibility(
							View.VISIBLE);
					CommodityDetailPageView.getOriginalPriceText(view).setText(
							this.detail.product.originalPrice);
					CommodityDetailPageView.getOriginalPriceText(view).getPaint()
							.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				} else {
					CommodityDetailPageView.getOriginalPriceText(view).setVisibility(
							View.GONE);
				}
				if (!this.detail.product.discount.equals("")) {
					CommodityDetailPageView.getDiscountText(view).setVisibility(
							View.VISIBLE);
					CommodityDetailPageView.getDiscountText(view).setText(
							this.detail.product.discount);
				} else {
					CommodityDetailPageView.getDiscountText(view).setVisibility(
							View.GONE);
				}
				if (!this.detail.product.sales.equals("")) {
					CommodityDetailPageView.getSalesText(view).setVisibility(
							View.VISIBLE);
					CommodityDetailPageView.getSalesText(view).setText(
							this.detail.product.sales);
				} else {
					CommodityDetailPageView.getSalesText(view).setVisibility(
							View.GONE);
				}
				if (!this.detail.product.note.equals("")) {
					CommodityDetailPageView.getNoteText(view).setVisibility(
							View.VISIBLE);
					CommodityDetailPageView.getNoteText(view).setText(
							this.detail.product.note);
				} else {
					CommodityDetailPageView.getNoteText(view).setVisibility(
							View.GONE);
				}
				// The product button shows only when a button description exists, a product action
				// was stored and the button is marked visible. Otherwise it is gone.
				if (this.detail.product.button != null
						&& CommodityDetailPageView.getProductAction(view) != null) {
					if (this.detail.product.button.visible) {
						CommodityDetailPageView.getProductButton(view).setVisibility(
								View.VISIBLE);
						CommodityDetailPageView.getProductButton(view).setClickable(true);
						CommodityDetailPageView.getProductButtonText(view).setText(
								this.detail.product.button.text);
						// A disabled button gets the gray style and no listener is attached here,
						// although it was just made clickable.
						if (this.detail.product.button.disabled) {
							CommodityDetailPageView.getProductButton(view)
									.setBackgroundResource(
											R.drawable.btn_style_gray);
						} else {
							// Style 0 maps to gray, 1 to orange and 2 to red. Any other value
							// keeps the current background but still attaches the listener.
							switch (this.detail.product.button.style) {
							case 0:
								CommodityDetailPageView.getProductButton(view)
										.setBackgroundResource(R.drawable.btn_style_gray);
								break;
							case 1:
								CommodityDetailPageView.getProductButton(view)
										.setBackgroundResource(
												R.drawable.btn_style_orange);
								break;
							case 2:
								CommodityDetailPageView.getProductButton(view)
										.setBackgroundResource(R.drawable.btn_style_red);
								break;				
							}
							CommodityDetailPageView.getProductButton(view)
									.setOnClickListener(
											new PrimaryActionListener(this));
						}
					} else {
						CommodityDetailPageView.getProductButton(view).setVisibility(
								View.GONE);
					}
				} else {
					CommodityDetailPageView.getProductButton(view).setVisibility(
							View.GONE);
				}
				// The shop row is hidden when the name is empty. Otherwise info and detail are set
				// only when they are non-empty.
				if (this.detail.shop.name.equals("")) {
					CommodityDetailPageView.getShopLayout(view).setVisibility(
							View.GONE);
				} else {
					CommodityDetailPageView.getShopLayout(view).setVisibility(
							View.VISIBLE);
					if (!this.detail.shop.name.equals("")) {
						CommodityDetailPageView.getShopNameText(view).setText(
								this.detail.shop.name);
					}
					if (!this.detail.shop.info.equals("")) {
						CommodityDetailPageView.getShopInfoText(view).setText(
								this.detail.shop.info);
					}
					if (!this.detail.shop.detail.equals("")) {
						CommodityDetailPageView.getShopDetailText(view).setText(
								this.detail.shop.detail);
					}
					// The row becomes tappable only if a shop action was stored.
					if (CommodityDetailPageView.getShopAction(view) != null) {
						CommodityDetailPageView.getShopLayout(view)
								.setOnClickListener(
										new SecondaryActionListener(this));
					}
				}
				// Same visibility, disabled and style rules as the product button, driven by the
				// extra section and its stored action.
				if (this.detail.extra.button != null
						&& CommodityDetailPageView.getExtraAction(view) != null) {
					if (this.detail.extra.button.visible) {
						CommodityDetailPageView.getExtraButton(view).setVisibility(
								View.VISIBLE);
						CommodityDetailPageView.getExtraButton(view).setClickable(true);
						CommodityDetailPageView.getExtraButtonText(view).setText(
								this.detail.extra.button.text);
						if (this.detail.extra.button.disabled) {
							CommodityDetailPageView.getExtraButton(view)
									.setBackgroundResource(
											R.drawable.btn_style_gray);
						} else {
							switch (this.detail.extra.button.style) {
							case 0:
								CommodityDetailPageView.getExtraButton(view)
										.setBackgroundResource(R.drawable.btn_style_gray);
								break;
							case 1:
								CommodityDetailPageView.getExtraButton(view)
										.setBackgroundResource(
												R.drawable.btn_style_orange);
								break;
							case 2:
								CommodityDetailPageView.getExtraButton(view)
										.setBackgroundResource(R.drawable.btn_style_red);
								break;
							}
							CommodityDetailPageView.getExtraButton(view)
									.setOnClickListener(
											new TertiaryActionListener(this));
						}
					} else {
						CommodityDetailPageView.getExtraButton(view).setVisibility(
								View.GONE);
					}
				} else {
					CommodityDetailPageView.getExtraButton(view).setVisibility(
							View.GONE);
				}

				// The promo row's visibility follows promo.text alone; the image and icon are
				// optional within it.
				if (this.detail.promo.text.equals("")) {
					CommodityDetailPageView.getPromoLayout(view).setVisibility(
							View.GONE);
				} else {
					CommodityDetailPageView.getPromoLayout(view).setVisibility(
							View.VISIBLE);
					if (!this.detail.promo.imageUrl.equals("")) {

						// The requested square size comes from the promo image view's current
						// width passed through ResourceUtil.dipToPx.
						int px = ResourceUtil.dipToPx(activity,
								CommodityDetailPageView.getPromoImage(view).getWidth());
						CommodityDetailPageView.getBaseActivity(view).imageLoader
								.display(
										activity,
										AppUtil
												.getSizedImageUrl(
														activity,
														this.detail.promo.imageUrl,
														px, px),
										CommodityDetailPageView.getPromoImage(view),
										CommodityDetailPageView.getBaseActivity(view).defaultImage,
										0, 0, null, 0);
					}
					if (!this.detail.promo.text.equals("")) {
						CommodityDetailPageView.getPromoText(view).setText(
								this.detail.promo.text);
					}
					if (!this.detail.promo.icon.equals("")) {
						// a bundled drawable is used when one matches the name, else it is downloaded
						int resId = ResourceUtil.getDrawableId(
								CommodityDetailPageView.getBaseActivity(view),
								this.detail.promo.icon);
						// The download passes the icon view's current width and height, a png type
						// and a final 1, unlike the other loads here, which pass 0, 0, null, 0.
						if (resId == 0) {
							CommodityDetailPageView.getBaseActivity(view).imageLoader
									.display(
											activity,
											this.detail.promo.icon,
											CommodityDetailPageView.getPromoIcon(view),
											CommodityDetailPageView.getBaseActivity(view).defaultImage,
											CommodityDetailPageView.getPromoIcon(view)
													.getWidth(),
											CommodityDetailPageView.getPromoIcon(view)
													.getHeight(), "png", 1);
						} else {
							CommodityDetailPageView.getPromoIcon(view).setImageResource(
									resId);
						}
					}

					// Only the promo container gets the tap handler, and only when a promo action
					// was stored.
					if (CommodityDetailPageView.getPromoAction(view) != null) {
						CommodityDetailPageView.getPromoContainer(view)
								.setOnClickListener(
										new CouponActionListener(this));
					}
				}

				// The strip is shown only when the list is non-null, non-empty and its first item
				// has an image URL; later items are not checked here.
				if (this.detail.thumbnails == null
						|| this.detail.thumbnails.size() == 0
						|| this.detail.thumbnails.get(0).imageUrl
								.equals("")) {
					CommodityDetailPageView.getThumbnailLayout(view).setVisibility(
							View.GONE);
				} else {
					CommodityDetailPageView.getThumbnailLayout(view).setVisibility(
							View.VISIBLE);
					// The adapter reads the thumbnail list back from the page, where it was stored
					// at the top of run.
					ThumbnailAdapter adapter = new ThumbnailAdapter(
							view, CommodityDetailPageView.getBaseActivity(view));
					CommodityDetailPageView.getThumbnailGallery(view).setAdapter(
							adapter);
				}

				// The share listener reads the share action from the page, and this method does
				// not set that action.
				CommodityDetailPageView.getShareButton(view).setImageResource(
						R.drawable.share_button);
				CommodityDetailPageView.getShareButton(view).setOnClickListener(
						new ShareClickListener(this));
			}

		}
		CommodityDetailPageView.getBaseActivity(view).showContent(
				CommodityDetailPageView.getRootLayout(view));
	}
}
