/*
 * Turns the parsed layout modules in CacheForOwnDesign's context list into drawable objects and
 * groups them by module type. Each group is kept in a static list, with one list each for
 * animation, time and date. Init calls this only after the action and function lists exist.
 * Drawing code then reads the lists through the getters.
 */
package com.norvetro.lockview.data;

import android.content.Context;

import com.norvetro.lockview.spriteDraw.ownDesignMoudle.AnimMoudle;
import com.norvetro.lockview.spriteDraw.ownDesignMoudle.MoveDateDraw;
import com.norvetro.lockview.spriteDraw.ownDesignMoudle.MoveTimeDraw;

import java.util.ArrayList;

public class CacheForSprite {
	// 动画
	private static ArrayList<AnimMoudle> animMoudleList;
	// 时间
	private static ArrayList<MoveTimeDraw> timeList;
	// 日期
	private static ArrayList<MoveDateDraw> dateList;

	// 初始化
	public static void init(Context mContext) {
		// Each entry is matched on its exact module type string. Entries whose type matches none
		// of the three names are skipped.
		for (int i = 0; i < CacheForOwnDesign.getContextList().size(); i++) {
			if (CacheForOwnDesign.getContextList().get(i).getModuleType()
					.equals("common_anim.xml")) {
				// Each list is created only when its first matching entry appears. A type with no
				// entries leaves its getter returning null, so callers must check for null.
				if (animMoudleList == null) {
					animMoudleList = new ArrayList<AnimMoudle>();
				}
				// Each drawable is built from the context plus its own module entry. Nothing is
				// cleared first, so calling init a second time appends a second set of objects.
				animMoudleList.add(new AnimMoudle(mContext,
						CacheForOwnDesign.getContextList().get(i)));
			} else if (CacheForOwnDesign.getContextList().get(i)
					.getModuleType().equals("moudle_time.xml")) {
				if (timeList == null) {
					timeList = new ArrayList<MoveTimeDraw>();
				}
				timeList.add(new MoveTimeDraw(mContext,
						CacheForOwnDesign.getContextList().get(i)));
			} else if (CacheForOwnDesign.getContextList().get(i)
					.getModuleType().equals("moudle_date.xml")) {
				if (dateList == null) {
					dateList = new ArrayList<MoveDateDraw>();
				}
				dateList.add(new MoveDateDraw(mContext, CacheForOwnDesign
						.getContextList().get(i)));
			}
		}

	}

	// 返回动画
	public static ArrayList<AnimMoudle> getAnimMoudleList() {
		return animMoudleList;
	}

	/**
	 * The setters replace a whole list, including with null.
	 */
	public static void setAnimMoudleList(
			ArrayList<AnimMoudle> animMoudleList1) {
		animMoudleList = animMoudleList1;
	}

	// 返回时间
	public static ArrayList<MoveTimeDraw> getTimeList() {
		return timeList;
	}

	public static void setTimeList(ArrayList<MoveTimeDraw> timeList1) {
		timeList = timeList1;
	}

	// 返回日期
	public static ArrayList<MoveDateDraw> getDateList() {
		return dateList;
	}

	public static void setDateList(ArrayList<MoveDateDraw> dateList1) {
		dateList = dateList1;
	}

}
