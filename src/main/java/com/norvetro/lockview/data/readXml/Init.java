/*
 * Loads all XML-described design data into CacheForOwnDesign in a fixed sequence: the layout
 * context, events, paths, animation, time and date modules, then actions and functions. Each
 * reader is a fresh object given the same context. After loading, the counts are logged. Sprite
 * objects are built only when both the action and function lists were produced.
 */
package com.norvetro.lockview.data.readXml;

import android.content.Context;

import com.norvetro.lockview.data.CacheForOwnDesign;
import com.norvetro.lockview.data.CacheForSprite;

public class Init {
	private Context mContext;

	public Init(Context mContext) {
		this.mContext = mContext;
	}

	// 读xml内容
	public void init() {
		// 常用布局的提取总缓存
		InitContext initContext = new InitContext(mContext);
		initContext.init();
		// 所有事件提取缓存
		InitAllEvents initAllEvent = new InitAllEvents(mContext);
		initAllEvent.init();
		// 路径提取缓存
		InitWay initWay = new InitWay(mContext);
		initWay.init();
		// 动画模块提取缓存
		InitAnimMoudle initAnimMoudle = new InitAnimMoudle(mContext);
		initAnimMoudle.init();

		// 时间模块提取缓存
		InitTimeMoudle initTimeMoudle = new InitTimeMoudle(mContext);
		initTimeMoudle.init();

		// 日期模块提取缓存
		InitDateMoudle initDateMoudle = new InitDateMoudle(mContext);
		initDateMoudle.init();

		// 动作提取传送进缓存
		InitActions initActions = new InitActions(mContext);
		initActions.init();

		// 动作事件提取缓存
		InitFunctions initFunctions = new InitFunctions(mContext);
		initFunctions.init();

		// These size() calls dereference the context, event, path and animation lists directly.
		// The action and function lists, by contrast, are null-checked below.
		System.out.println("-----得到的布局文件模块数---"
				+ CacheForOwnDesign.getContextList().size());
		System.out.println("-----得到的事件文件模块数---"
				+ CacheForOwnDesign.getAllEventList().size());
		System.out.println("-----得到的坐标文件模块数---"
				+ CacheForOwnDesign.getWayList().size());
		System.out.println("-----得到的模块文件模块数---"
				+ CacheForOwnDesign.getMoudleBean().getAnimMoudleList().size());

		// 非空
		if (CacheForOwnDesign.getActionList() != null) {
			System.out.println("-----得到的动作数---"
					+ CacheForOwnDesign.getActionList().size());

			if (CacheForOwnDesign.getFunctionList() != null) {

				System.out.println("-----得到的事件数---"
						+ CacheForOwnDesign.getFunctionList().size());

				// 精灵模块
				CacheForSprite.init(mContext);
			}
		}
	}
}
