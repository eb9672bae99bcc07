/*
 * A detail-and-action dialog for one auction listing, for either an equipment item or a general.
 * onCreate takes the listing object from MemCache and asks the server for its details.
 * onRemoteMessageReceive fills the view and chooses the bottom buttons from the reply. Button taps
 * are routed by their label in onClick, and server replies are routed by type in
 * onRemoteMessageReceive. Bidding and one-price buying first check that a phone is bound, then ask
 * for a six-character trade code in a shared popup (CurrDialog). That code goes out with the final
 * request.
 */
package net.garvalix.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.message.Message;
import com.garvalix.common.transaction.po.ProductInfo;
import com.garvalix.common.transaction.po.SaleEquipmentInfo;
import com.garvalix.common.transaction.po.SaleGeneralInfo;
import com.garvalix.common.transaction.vo.BidMessageReq;
import com.garvalix.common.transaction.vo.BidMessageResp;
import com.garvalix.common.transaction.vo.BidOrOneMouthClickMessageReq;
import com.garvalix.common.transaction.vo.BidOrOneMouthClickMessageResp;
import com.garvalix.common.transaction.vo.BoundMobileMessageReq;
import com.garvalix.common.transaction.vo.BoundMobileMessageResp;
import com.garvalix.common.transaction.vo.GetGoodsMessageReq;
import com.garvalix.common.transaction.vo.GetGoodsMessageResp;
import com.garvalix.common.transaction.vo.OneMouthPriceMessageReq;
import com.garvalix.common.transaction.vo.OneMouthPriceMessageResp;
import com.garvalix.common.transaction.vo.ProductInfoEquipmentMessageResp;
import com.garvalix.common.transaction.vo.ProductInfoGeneralMessageResp;
import com.garvalix.common.transaction.vo.ProductInfoMessageReq;
import com.garvalix.common.transaction.vo.SaleCancelMessageReq;
import com.garvalix.common.transaction.vo.SaleCancelMessageResp;
import com.garvalix.common.transaction.vo.SaleGetVerifCodeMessageReq;
import com.garvalix.common.transaction.vo.SaleGetVerifCodeMessageResp;

import net.garvalix.activities.base.ConfirmDialogBase;
import net.garvalix.activities.base.DialogActivityBase;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.data.MemCache;
import net.garvalix.sg.utils.CountDownTicker;
import net.garvalix.sg.utils.TextUtils;
import net.garvalix.view.DelayButton;

public class DialogAcitvitySaleComfire extends DialogActivityBase {

	public static final boolean enable_ticker = true;

	/**
	 * Request codes passed to confirmDialog and matched again in onConfirm; only BTNKEY_CANCLESALE
	 * is passed by the shown click handling.
	 */
	public static final int BTNKEY_JINGJIA = 23;
	public static final int BTNKEY_YIKOUJIA = 24;
	public static final int BTNKEY_LINGQU = 25;
	public static final int BTNKEY_TUIHUAN = 26;
	public static final int BTNKEY_CANCLESALE = 27;

	/**
	 * HTML prompt built in onClick just before the binding check and shown later by
	 * showAuctionDialog, so it always reflects the button last pressed.
	 */
	private String mAuctionText;
	/**
	 * Read from the "dialogType" extra: 14 means curObject is a ProductInfo, 0 a SaleEquipmentInfo
	 * and 1 a SaleGeneralInfo; each later cast relies on this pairing.
	 */
	private int DialogType = -1;
	private Object curObject = null;
	private TextView leftTime;
	/**
	 * Seconds left in the seller's countdown; stays -1 until a detail reply for the seller's own
	 * listing sets it.
	 */
	private long iLeftTime = -1;
	/**
	 * Sent as the type of a sale-cancel request; it is set to 0 or 1 for the direct listing types,
	 * or copied from ProductInfo.getType() for type 14.
	 */
	private int curResType = -1;
	/**
	 * Product id used by every request; InitSaleView overwrites the default 1 whenever curObject
	 * has one of the three known types.
	 */
	private int curId = 1;
	/**
	 * Current bid price, refreshed from each detail reply and from the price-update status, and
	 * sent unchanged in bid requests.
	 */
	private int curPrice = -1;
	private int totalPrice = -1;
	/**
	 * Turned on only by bottom-panel status 2, so the countdown in onTick runs only while the
	 * seller views their own listing.
	 */
	boolean isTiming = false;
	/**
	 * One popup is reused for both the phone-binding and trade-code layouts; showDialogByLayoutId
	 * swaps its content each time.
	 */
	private Dialog CurrDialog = null;
	/**
	 * True after the one-price button, false after the bid button; it picks both the popup title
	 * and the request type sent on submit.
	 */
	private boolean aPrice = false;
	/**
	 * Verification-code id from the last SaleGetVerifCodeMessageResp; binding sends it, so if no
	 * code reply has arrived it is still the int default 0.
	 */
	private int codeId;
	private String mPhoneNumber;

	@Override
	public void onTick() {
		// The count goes down by one per call. For example, iLeftTime 2 shows 1, then 0, and the
		// third call reports the sale ended and closes with RESULT_OK.
		if (isTiming) {
			if (iLeftTime > 0) {
				iLeftTime--;
				// leftTime was bound by setContentPannel, which runs before the status that sets
				// isTiming, so the view exists by the time ticking starts.
				leftTime.setText(TextUtils.setAttributeTextColor("剩余时间", secToString((int) iLeftTime)));
			} else {
				isTiming = false;
				Toast.makeText(DialogAcitvitySaleComfire.this, "拍卖结束", Toast.LENGTH_SHORT).show();
				setResult(RESULT_OK);
				finish();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.confirm_dialog_frame);
		// Each reply type handled in onRemoteMessageReceive is registered here; a type not listed
		// would not reach that method.
		observeMessageType(ProductInfoGeneralMessageResp.class);
		observeMessageType(ProductInfoEquipmentMessageResp.class);
		observeMessageType(BidMessageResp.class);
		observeMessageType(OneMouthPriceMessageResp.class);
		observeMessageType(SaleCancelMessageResp.class);
		observeMessageType(GetGoodsMessageResp.class);
		observeMessageType(BidOrOneMouthClickMessageResp.class);
		observeMessageType(SaleGetVerifCodeMessageResp.class);
		observeMessageType(BoundMobileMessageResp.class);

		Intent it = getIntent();
		Bundle bd = it.getExtras();
		DialogType = bd.getInt("dialogType");
		// The listing object is handed over through the shared cache rather than the Intent; if
		// the key is absent curObject stays null and the casts below fail.
		if (MemCache.get("objectType") != null) {
			this.curObject = MemCache.get("objectType");
		}
		// Runs before the requests so curId and the icon are set from the cached object; the
		// type-14 branch then sets curId again from the same product.
		InitSaleView();

		// 创建对应的询问信息
		if (DialogType == 14) {
			// Only ProductInfo carries a process id, so only this path sends it with the detail
			// request.
			ProductInfo info = (ProductInfo) curObject;
			curId = info.getProductId();
			curResType = info.getType();
			ProductInfoMessageReq req = new ProductInfoMessageReq();
			req.setLiegeId(RtUserData.getLiegeId());
			req.setProductId(info.getProductId());
			req.setProcessId(info.getProcessId());
			sendAndWait(req);

		} else {
			// Any dialogType other than 14, 0 or 1 sends no request, leaving the dialog with only
			// the icon and title from InitSaleView.
			if (DialogType == 0) {
				SaleEquipmentInfo info = (SaleEquipmentInfo) curObject;
				curResType = 0;
				ProductInfoMessageReq req = new ProductInfoMessageReq();
				req.setLiegeId(RtUserData.getLiegeId());
				req.setProductId(info.getId());
				sendAndWait(req);
				// 显示装备详细信息

			} else {
				if (DialogType == 1) {
					SaleGeneralInfo info = (SaleGeneralInfo) curObject;
					curResType = 1;
					ProductInfoMessageReq req = new ProductInfoMessageReq();
					req.setLiegeId(RtUserData.getLiegeId());
					req.setProductId(info.getId());
					sendAndWait(req);
				}
			}
		}

	}

	@SuppressWarnings("static-access")
	@Override
	public void onRemoteMessageReceive(Message msg) {
		// This status is checked before responseOK and always treated as a BidMessageResp carrying
		// a new current price. Storing it in curPrice makes the next bid use the updated value.
		if (msg.getRespStatus() == -169) {
			BidMessageResp resp = (BidMessageResp) msg;
			TextView jingjia = (TextView) findViewById(R.id.c_yingjia);
			if (jingjia != null) {
				jingjia.setText(resp.getNewCurPrice().toString());
				curPrice = resp.getNewCurPrice();
			}
			alertMessage("当前竞价已更新");
		} else {

			if (responseOK(msg)) {
				if (msg instanceof BidMessageResp) {

					Toast.makeText(DialogAcitvitySaleComfire.this, "竞价成功", Toast.LENGTH_SHORT).show();
					setResult(RESULT_OK);
					finish();
				} else {
					if (msg instanceof OneMouthPriceMessageResp) {
						Toast.makeText(DialogAcitvitySaleComfire.this, "购买成功", Toast.LENGTH_SHORT).show();
						setResult(RESULT_OK);
						finish();

					} else {
						if (msg instanceof ProductInfoGeneralMessageResp) {
							ProductInfoGeneralMessageResp info = (ProductInfoGeneralMessageResp) msg;
							// The panel is rebuilt first because it binds leftTime and sets
							// curPrice and totalPrice, which the button setup and countdown below
							// depend on.
							setContentPannel(msg);

							getInfoView().setText(
									Html.fromHtml("<b><font color =\"#ffff00\">" + info.getName()
											+ "</font></b><br><b><font color =\"#98cb00\" >职业："
											+ getGenerProfession(info.getSoldierType().shortValue()) + "</font></b>"));

							if (DialogType == 14) {
								ProductInfo obj = (ProductInfo) curObject;
								// For a ProductInfo the server-given jump page is used directly as
								// the button-panel status; only page 2 also loads the seller's
								// remaining time.
								setBottomButtonPannel(obj.getJumpPage());
								if (obj.getJumpPage() == 2) {
									iLeftTime = info.getSellerLeftTime();
								}
							} else {
								if (DialogType == 1) {
									SaleGeneralInfo objEq = (SaleGeneralInfo) curObject;
									// The viewer owns this listing when its liege id matches the
									// current user. Owners get status 2 (cancel sale plus
									// countdown) and everyone else gets status 0 (bid or one
									// price).
									if (objEq.getLiegeId() == RtUserData.getLiegeId()) {
										setBottomButtonPannel(2);
										this.getTitleView().setText("出售");
										iLeftTime = info.getSellerLeftTime();

									} else {
										setBottomButtonPannel(0);
										this.getTitleView().setText("武将详情");

									}

								}
							}
						} else {
							if (msg instanceof ProductInfoEquipmentMessageResp) {
								ProductInfoEquipmentMessageResp info = (ProductInfoEquipmentMessageResp) msg;
								setContentPannel(msg);
								int[] backres = new int[] { R.drawable.bg_01, R.drawable.bg_02, R.drawable.bg_03,
										R.drawable.bg_04 };
								ImageView iconView = getIconView();
								short shortValue = info.getQualityRank();
								// The quality rank indexes the four backgrounds directly, e.g.
								// rank 2 selects bg_03; the same rank picks the quality label
								// through getQuality.
								iconView.setBackgroundResource(backres[shortValue]);
								getInfoView().setText(
										Html.fromHtml("<b><font color =\"#ffff00\">"
												+ info.getName()
												+ "</font></b><br><b><font color =\"#98cb00\" >品质："
												+ getQuality((short) info.getQualityRank())
												+ "</font></b>"));

								if (DialogType == 14) {
									ProductInfo obj = (ProductInfo) curObject;
									setBottomButtonPannel(obj.getJumpPage());
									if (obj.getJumpPage() == 2) {
										iLeftTime = info.getSellerLeftTime();
									}
								} else {
									if (DialogType == 0) {
										SaleEquipmentInfo objEq = (SaleEquipmentInfo) curObject;
										if (objEq.getLiegeId() == RtUserData.getLiegeId()) {
											setBottomButtonPannel(2);
											this.getTitleView().setText("出售");
											iLeftTime = info.getSellerLeftTime();

										} else {
											setBottomButtonPannel(0);
											this.getTitleView().setText("装备详情");

										}

									}
								}

							} else {
								if (msg instanceof GetGoodsMessageResp) {

									GetGoodsMessageResp resp = (GetGoodsMessageResp) msg;
									// Claim and refund share this reply. The dialog closes with
									// RESULT_OK only after the user dismisses the message, and a
									// reply with null text does nothing.
									if (resp.getText() != null) {
										alertMessage(resp.getText(), new View.OnClickListener() {

											@Override
											public void onClick(View v) {
												setResult(RESULT_OK);
												finish();
											}
										});
									}

								} else {
									if (msg instanceof SaleCancelMessageResp) {
										Toast.makeText(DialogAcitvitySaleComfire.this, "取消拍卖成功",
												Toast.LENGTH_SHORT).show();
										setResult(RESULT_OK);
										finish();

									} else {
										if (msg instanceof BidOrOneMouthClickMessageResp) {
											BidOrOneMouthClickMessageResp resp = (BidOrOneMouthClickMessageResp) msg;
											// A bound phone lets the flow go straight to the
											// trade-code popup with the prompt prepared in
											// onClick; otherwise the user must first bind a phone
											// in the popup below.
											if (resp.getIsBound() == 1) {
												mPhoneNumber = resp.getTel();
												// 保存当前绑定的手机号
												RtUserData.setPhoneNumber(mPhoneNumber);
												showAuctionDialog();
											} else {
												showDialogByLayoutId(R.layout.market_bind_phone,
														new MenuActivityShiChang.DialogBack() {

															@Override
															public void setDetailDialog() {
																// These lookups run after showDialogByLayoutId has
																// set the binding layout on CurrDialog, so the ids
																// resolve in that layout.
																final EditText phoneNum = (EditText) CurrDialog
																		.findViewById(R.id.phonenum);
																final EditText verifCode = (EditText) CurrDialog
																		.findViewById(R.id.inputcode);
																final EditText jiaoyiCode = (EditText) CurrDialog
																		.findViewById(R.id.input_jiaoyi_code);

																DelayButton btnGet = (DelayButton) CurrDialog
																		.findViewById(R.id.getcode);
																DelayButton btnOK = (DelayButton) CurrDialog
																		.findViewById(R.id.ok);
																btnGet.setOnClickListener(new OnClickListener() {

																	@Override
																	public void onClick(View view) {
																		String codeString = phoneNum.getText()
																				.toString().trim();
																		// Only the length is checked (exactly 11 characters
																		// after trimming); the request then asks the server
																		// for a code of type 1.
																		if (codeString.length() != 11) {
																			Toast.makeText(
																					DialogAcitvitySaleComfire.this
																							.getBaseContext(),
																					"手机号码格式有误",
																					Toast.LENGTH_SHORT).show();
																		} else {
																			SaleGetVerifCodeMessageReq req = new SaleGetVerifCodeMessageReq();
																			req.setTel(codeString);
																			req.setLiegeId(RtUserData.getLiegeId());
																			req.setType((short) 1);
																			sendAndWait(req);
																		}
																	}
																});
																btnOK.setOnClickListener(new OnClickListener() {

																	@Override
																	public void onClick(View view) {
																		String codeString = verifCode.getText()
																				.toString().trim();
																		String phoneString = phoneNum.getText()
																				.toString().trim();
																		String jiaoyi = jiaoyiCode.getText().toString()
																				.trim();
																		// Checks run in order: code as six digits, then
																		// phone length 11, then a six-character trade code.
																		// The first failure shows its message and sends
																		// nothing.
																		if (!codeString.matches("[0-9]{6}")) {
																			Toast.makeText(
																					DialogAcitvitySaleComfire.this
																							.getBaseContext(),
																					"验证码长度为6",
																					Toast.LENGTH_SHORT).show();
																		} else {
																			if (phoneString.length() != 11) {
																				Toast.makeText(
																						DialogAcitvitySaleComfire.this
																								.getBaseContext(),
																						"手机号码格式有误",
																						Toast.LENGTH_SHORT).show();

																			} else {
																				if (jiaoyi.length() != 6) {
																					Toast.makeText(
																							DialogAcitvitySaleComfire.this
																									.getBaseContext(),
																							"交易码的长度为6，请重新输入！",
																							Toast.LENGTH_SHORT).show();

																				} else {
																					BoundMobileMessageReq req = new BoundMobileMessageReq();
																					req.setLiegeId(RtUserData
																							.getLiegeId());
																					req.setTel(phoneString);
																					req.setCodeId(codeId);
																					req.setPassword(jiaoyi);

																					// The code was checked to be exactly 6 digits, so
																					// it parses as an int here.
																					req.setCode(Integer
																							.parseInt(codeString));

																					sendAndWait(req);
																					// The popup closes as soon as the request is sent;
																					// the later BoundMobileMessageResp only confirms.
																					// The user must then press bid or one price again to
																					// reach the trade-code popup.
																					CurrDialog.dismiss();
																				}
																			}
																		}

																	}
																});
															}
														});

											}
										} else {
											if (msg instanceof SaleGetVerifCodeMessageResp) {
												// 拿到验证码
												SaleGetVerifCodeMessageResp resp = (SaleGetVerifCodeMessageResp) msg;
												// Kept for the bind request, which must echo this id
												// alongside the typed code.
												codeId = resp.getCodeId();
												Toast.makeText(DialogAcitvitySaleComfire.this, "验证码已经发送",
														Toast.LENGTH_SHORT).show();
												CountDownTicker.reset();
											} else {
												if (msg instanceof BoundMobileMessageResp) {
													Toast.makeText(DialogAcitvitySaleComfire.this, "绑定成功",
															Toast.LENGTH_SHORT).show();
													if (CurrDialog != null) {
														CurrDialog.dismiss();
													}

												}
											}

										}
									}
								}
							}
						}
					}
				}

			}
		}
	}

	/**
	 * 显示竞价/一口价的交易码确认对话框<br>
	 */
	private void showAuctionDialog() {
		showDialogByLayoutId(R.layout.common_auction_dialog_layout, new MenuActivityShiChang.DialogBack() {

			@Override
			public void setDetailDialog() {
				if (CurrDialog != null) {
					TextView tv = (TextView) CurrDialog.findViewById(R.id.desc);
					// mAuctionText was set by onClick before the binding check, so the popup shows
					// the price chosen then, e.g. curPrice 100 gives a bid prompt of 105.
					tv.setText(Html.fromHtml(mAuctionText));

					TextView title = (TextView) CurrDialog.findViewById(R.id.title);
					if (aPrice) {
						title.setText("一口价");
					} else {
						title.setText("竞价");
					}

					DelayButton verifyCodeBtn = (DelayButton) CurrDialog.findViewById(R.id.get_sale);
					DelayButton saleBtn = (DelayButton) CurrDialog.findViewById(R.id.sure_sale);
					final EditText editCode = (EditText) CurrDialog.findViewById(R.id.edit_cityname);
					// The sure_sale button only closes the popup; the request is sent from the
					// get_sale button below.
					saleBtn.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View view) {
							if (CurrDialog != null) {
								CurrDialog.dismiss();
							}

						}
					});

					verifyCodeBtn.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View view) {
							String code = editCode.getText().toString().trim();
							// The trade code must be exactly six characters after trimming; on
							// success one request goes out and the popup closes, so a second tap
							// needs a new popup.
							if (code.length() != 6) {
								Toast.makeText(DialogAcitvitySaleComfire.this.getBaseContext(), "交易码长度为6", Toast.LENGTH_SHORT).show();

							} else {
								if (aPrice) {
									OneMouthPriceMessageReq req2 = new OneMouthPriceMessageReq();
									req2.setLiegeId(RtUserData.getLiegeId());
									req2.setProductId(curId);
									req2.setPassword(code);
									sendAndWait(req2);
								} else {
									// The bid carries curPrice as last received from a detail
									// reply or a price-update status, plus the trade code as
									// password.
									BidMessageReq req = new BidMessageReq();
									req.setLiegeId(RtUserData.getLiegeId());
									req.setProductId(curId);
									req.setCurPrice(curPrice);
									req.setPassword(code);
									sendAndWait(req);
								}
								CurrDialog.dismiss();
							}

						}
					});

				}
			}
		});

	}

	/**
	 * 根据layoutid来显示对话框<br>
	 * 
	 * @param layoutid
	 *            布局文件id
	 * @param callback
	 *            回调对象
	 */
	private void showDialogByLayoutId(int layoutid, MenuActivityShiChang.DialogBack callback) {
		// The popup is created once and reused. Each call replaces its layout, so the callback's
		// findViewById calls see the new layout, and every layout passed here must contain
		// close_sreach.
		if (CurrDialog == null)
			CurrDialog = new ConfirmDialogBase(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		CurrDialog.setContentView(layoutid);
		/* 更新界面和事件 */
		DelayButton closebtn = (DelayButton) CurrDialog.findViewById(R.id.close_sreach);
		closebtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (CurrDialog != null)
					CurrDialog.dismiss();

			}
		});

		// The callback must run after setContentView and before show, because it binds views of
		// the layout just set.
		callback.setDetailDialog();

		CurrDialog.show();
	}

	private void setContentPannel(Message msg) {
		// Clearing first keeps repeated detail replies from stacking several content views.
		getCenterContentPannel().removeAllViews();
		View v = View.inflate(this.getBaseContext(), R.layout.market_detail_content, null);
		getCenterContentPannel().addView(v, MATCH_WRAP);
		TextView t11 = (TextView) v.findViewById(R.id.lv);
		TextView t12 = (TextView) v.findViewById(R.id.grow);
		TextView t13 = (TextView) v.findViewById(R.id.wj_breakout);

		TextView t21 = (TextView) v.findViewById(R.id.force);
		TextView t22 = (TextView) v.findViewById(R.id.intel);
		TextView t23 = (TextView) v.findViewById(R.id.def);

		TextView seller = (TextView) v.findViewById(R.id.seller);
		// Stored in a field because onTick keeps rewriting this view while the seller's countdown
		// runs.
		leftTime = (TextView) v.findViewById(R.id.leftTime);
		TextView jingjia = (TextView) v.findViewById(R.id.c_yingjia);
		TextView yikoujia = (TextView) v.findViewById(R.id.c_yikoujia);
		if (msg instanceof ProductInfoGeneralMessageResp) {
			ProductInfoGeneralMessageResp info = (ProductInfoGeneralMessageResp) msg;

			t11.setText(TextUtils.setAttributeTextColor("等级", info.getGeneralRank().toString()));
			t12.setText(TextUtils.setAttributeTextColor("成长", info.getGrow().toString()));
			t13.setText(TextUtils.setAttributeTextColor("突围", info.getBreakout().toString()));

			t21.setText(TextUtils.setAttributeTextColor("武力", info.getPower().toString()));
			t22.setText(TextUtils.setAttributeTextColor("智力", info.getIntellect().toString()));
			t23.setText(TextUtils.setAttributeTextColor("统御", info.getCapacity().toString()));

			seller.setText(TextUtils.setAttributeTextColor("出售者", info.getSellerName()));
			leftTime.setText(TextUtils.setAttributeTextColor("剩余时间", info.getBuyerLeftTime()));

			jingjia.setText(info.getCurPrice().toString());
			yikoujia.setText(info.getPrice().toString());
			// These two prices feed the bid and one-price prompts in onClick and the price sent in
			// bid requests.
			curPrice = info.getCurPrice();
			totalPrice = info.getPrice();

		} else {
			if (msg instanceof ProductInfoEquipmentMessageResp) {
				// Equipment has no second stat row, so that table is hidden and only the first row
				// and the seller and price lines are filled.
				findViewById(R.id.secondtableview).setVisibility(View.GONE);
				ProductInfoEquipmentMessageResp info = (ProductInfoEquipmentMessageResp) msg;
				t11.setText(TextUtils.setAttributeTextColor("佩戴等级", info.getEquipRank().toString()));
				t12.setText(TextUtils.setAttributeTextColor("强化等级", info.getEquipmentRank().toString()));
				// The bonus text joins the added amount with a unit chosen by equipment type, e.g.
				// type 1 gives the 点生命 suffix, and an out-of-range type leaves only the number.
				t13.setText(TextUtils.setAttributeTextColor("增强",
						"增加" + info.getAddNum().toString()
								+ getJiacheng((short) info.getEquipmentType().intValue())));
				seller.setText(TextUtils.setAttributeTextColor("出售者", info.getSellerName()));
				leftTime.setText(TextUtils.setAttributeTextColor("剩余时间", info.getBuyerLeftTime()));
				jingjia.setText(info.getCurPrice().toString());
				yikoujia.setText(info.getPrice().toString());
				curPrice = info.getCurPrice();
				totalPrice = info.getPrice();

			}
		}
	}

	/**
	 * Sets curId and the icon from whichever of the three listing types is cached. Only
	 * ProductInfo also sets the title, from its show status, and a null or unknown object leaves
	 * curId at 1.
	 */
	private void InitSaleView() {
		if (curObject instanceof ProductInfo) {
			ProductInfo info = (ProductInfo) curObject;
			curId = info.getProductId();
			getIconView().setImageResource(getIconDrawableByCode((short) info.getFaceId().shortValue()));
			getTitleView().setText(info.getShowStatus());
		} else if (curObject instanceof SaleGeneralInfo) {
			SaleGeneralInfo info = (SaleGeneralInfo) curObject;
			curId = info.getId();
			getIconView().setImageResource(getIconDrawableByCode(info.getObjectFace()));

		} else if (curObject instanceof SaleEquipmentInfo) {
			SaleEquipmentInfo info = (SaleEquipmentInfo) curObject;
			curId = info.getId();
			getIconView().setImageResource(getIconDrawableByCode(info.getEquipmentFace()));
		}

		getCenterContentPannel().setBackgroundResource(R.drawable.common_menu_left_bg);
		setupCancelBtn();
	}

	/**
	 * Maps a listing status to the bottom buttons: 0 bid or one price, 1 refund, bid or one price
	 * after being outbid, 2 cancel sale and start the countdown, 3 claim, 4 refund. Any other
	 * value leaves the buttons untouched.
	 */
	private void setBottomButtonPannel(int status) {

		DelayButton btn1 = (DelayButton) findViewById(R.id.btn1);
		DelayButton btn2 = (DelayButton) findViewById(R.id.btn2);
		DelayButton btnsure = (DelayButton) findViewById(R.id.sure);

		switch (status) {
		// 可竞价
		case 0:
			getLeft1Btn().setVisibility(View.VISIBLE);
			// Labels matter: onClick picks the action by comparing button text, so any label
			// changed here must also change there.
			setTextAndThisOnclick(btn1, "竞价");
			setTextAndThisOnclick(btnsure, "一口价");
			break;
		case 1:
			// 竞价者，竞价已被超过（可以退还，竞价，一口价）
			getLeft1Btn().setVisibility(View.VISIBLE);
			getLeft2Btn().setVisibility(View.VISIBLE);
			setTextAndThisOnclick(btn1, "退还");
			setTextAndThisOnclick(btn2, "竞价");
			setTextAndThisOnclick(btnsure, "一口价");
			this.setExtraMsg("（您的竞价被超过）");
			break;
		// 拍卖中（取消拍卖）
		case 2:
			setTextAndThisOnclick(btnsure, "取消拍卖");
			this.setExtraMsg("（物品出售中）");
			isTiming = true;
			break;
		// 成功（领取）
		case 3:
			setTextAndThisOnclick(btnsure, "领取");
			this.setExtraMsg("（拍卖成功）");
			break;
		case 4:
			setTextAndThisOnclick(btnsure, "退还");
			this.setExtraMsg("（拍卖失败）");
			break;
		default:
			break;
		}

	}

	@Override
	public void onClick(View v) {
		// The clicked view's text selects the action, which ties these strings to the labels set
		// in setBottomButtonPannel.
		TextView btn = (TextView) v;
		String s = (String) btn.getText();
		if (btn != null) {
			if (s.equals("竞价")) {
				// Bid and one-price do not send the purchase yet; they store the prompt and mode,
				// then ask the server whether a phone is bound, and that reply continues the flow.
				this.mAuctionText = "<b><font color =\"#ffffff\">您是否确定对该物品进行竞价？<br>此次竞价为</font></b><b><font color =\"#fff000\" >"
						+ (curPrice + 5) + "黄金</font></b>";
				aPrice = false;
				BidOrOneMouthClickMessageReq req = new BidOrOneMouthClickMessageReq();
				req.setLiegeId(RtUserData.getLiegeId());
				this.sendAndWait(req);
			} else {
				if (s.equals("一口价")) {
					mAuctionText = "<b><font color =\"#ffffff\">您是否确定对该物品进行一口价买断？<br>当前物品一口价为</font></b><b><font color =\"#fff000\" >"
							+ totalPrice + "黄金</font></b>";
					aPrice = true;
					BidOrOneMouthClickMessageReq req = new BidOrOneMouthClickMessageReq();
					req.setLiegeId(RtUserData.getLiegeId());
					this.sendAndWait(req);
				} else {
					if (s.equals("领取")) {
						// Claim and refund send the same GetGoodsMessageReq and need the process
						// id, so they act only when the listing came as a ProductInfo.
						if (curObject != null && (curObject instanceof ProductInfo)) {
							GetGoodsMessageReq req = new GetGoodsMessageReq();
							req.setLiegeId(RtUserData.getLiegeId());
							ProductInfo info = (ProductInfo) curObject;
							req.setProcessId(info.getProcessId());
							req.setProductId(curId);
							sendAndWait(req);
						}

					} else {
						if (s.equals("退还")) {
							if (curObject != null && (curObject instanceof ProductInfo)) {
								GetGoodsMessageReq req = new GetGoodsMessageReq();
								req.setLiegeId(RtUserData.getLiegeId());
								ProductInfo info = (ProductInfo) curObject;
								req.setProcessId(info.getProcessId());
								req.setProductId(curId);
								sendAndWait(req);
							}

						} else {
							if (s.equals("取消拍卖")) {
								// Cancelling goes through a confirmation; accepting it calls
								// onConfirm with BTNKEY_CANCLESALE.
								confirmDialog("您是否确定取消此次拍卖操作？<br>取消拍卖将不会恢复您今日的拍卖次数", BTNKEY_CANCLESALE);
							}
						}
					}
				}
			}
		}
	}

	@Override
	protected void onConfirm(int request) {
		switch (request) {

		case BTNKEY_JINGJIA: {
			BidMessageReq req = new BidMessageReq();
			req.setLiegeId(RtUserData.getLiegeId());
			req.setProductId(curId);
			req.setCurPrice(curPrice);
			sendAndWait(req);
		}
			break;
		case BTNKEY_YIKOUJIA: {
			OneMouthPriceMessageReq req2 = new OneMouthPriceMessageReq();
			req2.setLiegeId(RtUserData.getLiegeId());
			req2.setProductId(curId);
			this.sendAndWait(req2);
		}
			break;
		case BTNKEY_CANCLESALE: {
			SaleCancelMessageReq req3 = new SaleCancelMessageReq();
			req3.setLiegeId(RtUserData.getLiegeId());
			// curResType is narrowed to short here; it holds 0 or 1 for direct listings, or the
			// ProductInfo type for dialog type 14.
			req3.setType((short) curResType);
			req3.setProductId(curId);
			this.sendAndWait(req3);
		}
			break;

		}
	}

	@Override
	protected void addContentView() {
	}

	private void setupCancelBtn() {

		DelayButton btn = getCancelBtn();

		btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Closes without setResult, so the caller does not receive the RESULT_OK used
				// after successful actions.
				finish();
			}

		});
	}

	/**
	 * Routes the button's clicks to this activity's onClick, which then acts on the text set here.
	 */
	private void setTextAndThisOnclick(DelayButton btn, String str) {
		btn.setText(str);
		btn.setOnClickListener(this);
	}

	/**
	 * Maps an equipment type index to a unit suffix; indexes outside 0 to 3 give an empty string,
	 * e.g. 3 gives 点带兵数 and 7 gives "".
	 */
	private String getJiacheng(int Type) {
		String[] s = new String[] { "点攻击", "点生命", "点防御", "点带兵数" };
		return (Type >= 0 && Type < s.length) ? s[Type] : "";
	}

	/**
	 * Maps a soldier type index 0 to 4 to a profession label, with an empty string for any other
	 * value.
	 */
	private String getGenerProfession(int soldierType) {
		String[] s = new String[] { "步将", "骑将", "弓将", "器械师", "勇士" };
		return (soldierType >= 0 && soldierType < s.length) ? s[soldierType] : "";
	}

	/**
	 * Maps a quality rank 0 to 3 to a label, with an empty string outside that range; the same
	 * rank also indexes the icon backgrounds.
	 */
	private String getQuality(int level) {
		String[] s = new String[] { "普通", "良好", "优秀", "卓越" };
		return (level >= 0 && level < s.length) ? s[level] : "";
	}

	/**
	 * Makes the extra status line visible and fills it; the button panel uses it for outbid,
	 * on-sale, success and failure notes.
	 */
	protected TextView setExtraMsg(String str) {
		TextView tvExtra = (TextView) this.findViewById(R.id.extra_shuoming);
		tvExtra.setVisibility(View.VISIBLE);
		tvExtra.setText(str);
		return tvExtra;
	}

	/**
	 * The center container that setContentPannel clears and refills with each detail reply.
	 */
	protected LinearLayout getCenterContentPannel() {
		return (LinearLayout) findViewById(R.id.confirm_info_wrapper);
	}

	@Override
	protected ViewGroup getWrapper() {
		return (ViewGroup) findViewById(R.id.wrapper);
	}

	@Override
	protected TextView getTitleView() {
		return (TextView) findViewById(R.id.title);
	}

	protected TextView getInfoView() {
		return (TextView) findViewById(R.id.desc);
	}

	protected ImageView getIconView() {
		return (ImageView) findViewById(R.id.icon);
	}

	protected TextView getDetailView() {
		return (TextView) findViewById(R.id.confirm_info);
	}

	@Override
	protected DelayButton getCancelBtn() {
		return (DelayButton) findViewById(R.id.cancel);
	}

	@Override
	protected DelayButton getEnterBtn() {
		return (DelayButton) findViewById(R.id.sure);
	}

	protected RelativeLayout getLeft1Btn() {
		return (RelativeLayout) findViewById(R.id.btn1_wrapper);
	}

	protected RelativeLayout getLeft2Btn() {
		return (RelativeLayout) findViewById(R.id.btn2_wrapper);
	}

}
