/*
 * Builds the Intents that open the confirm dialog screens. Each public factory fills in a fixed
 * title and fixed button labels, and the shared builder puts one ArgumentConfirmIntents in the
 * extras under AbstractActivityInterface.KEY_ARG for the target activity to read.
 */
package net.garvalix.activities.base;

import android.content.Context;
import android.content.Intent;

import net.garvalix.activities.arguments.ArgumentConfirmIntents;

/**
 * 生成各种确认对话框的Intent
 */
public class ConfirmIntents {

	/**
	 * Plain confirm on the full-size dialog. Passing null for sure, btn1 and btn2 leaves every
	 * button label unset.
	 */
	public static Intent confirm(Context context, String title, int icon, String info, String detail) {
		return intent(context, ConfirmDialogAcivity.class, title, icon, info, detail, null, null, null);
	}

	/**
	 * Same as confirm, but opens ConfirmDialogAcivitySmall.
	 */
	public static Intent confirmSmall(Context context, String title, int icon, String info, String detail) {
		return intent(context, ConfirmDialogAcivitySmall.class, title, icon, info, detail, null, null, null);
	}

	/**
	 * 升级确认：标题“升级”，info为建筑的升级说明；确定键返回RESULT_BTN_SURE
	 */
	public static Intent confirmUpgrade(Context context, String info, int icon, String detail) {
		return intent(context, ConfirmDialogAcivity.class, "升级", icon, info, detail, "升级", null, null);
	}

	/**
	 * 拆除确认：标题“拆除”，info为建筑的说明；确定键（彻底拆除）返回RESULT_BTN_SURE，按钮2（拆除一级）返回RESULT_BUTTON2
	 */
	public static Intent confirmDowngrade(Context context, String info, int icon, String detail) {
		return intent(context, ConfirmDialogAcivity.class, "拆除", icon, info, detail, "彻底拆除", null, "拆除一级");
	}

	/**
	 * Copies every field into the argument, nulls included, so the dialog class chosen by kls sees
	 * exactly what the caller passed.
	 */
	private static Intent intent(Context context, Class<?> kls, String title, int icon, String info,
			String detail, String sure, String btn1, String btn2) {
		ArgumentConfirmIntents arg = new ArgumentConfirmIntents();
		arg.setTitle(title);
		arg.setIcon(icon);
		arg.setInfo(info);
		arg.setDetail(detail);
		arg.setSure(sure);
		arg.setBtn1(btn1);
		arg.setBtn2(btn2);
		Intent i = new Intent(context, kls);
		i.putExtra(AbstractActivityInterface.KEY_ARG, arg);
		return i;
	}
}
