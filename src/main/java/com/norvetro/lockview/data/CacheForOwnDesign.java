/*
 * Keeps the parsed theme in static fields that the whole process shares: each Init class opens one
 * asset file at a path named here, parses it, and swaps the result in through a setter. The
 * getters hand out the stored lists themselves, so a change one caller makes is seen by every
 * other caller. The file paths are joined with mainPath once, when the class loads, so assigning
 * mainPath later changes only the font paths InitTimeMoudle builds, not which files are opened.
 */
package com.norvetro.lockview.data;

import com.norvetro.lockview.bean.ContextBean;
import com.norvetro.lockview.bean.event.AllEventBean;
import com.norvetro.lockview.bean.event.WayBean;
import com.norvetro.lockview.bean.function.ActionBean;
import com.norvetro.lockview.bean.function.FunctionBean;
import com.norvetro.lockview.bean.moudle.MoudleBean;

import java.util.ArrayList;

/**
 * 自定义主题读取到的内容。主题文件在assets下的mainPath中
 */
public class CacheForOwnDesign {
	// 主题目录: assets根目录
	public static String mainPath = "";
	// 布局
	public static String contextPath = mainPath + "context.xml";
	// 事件
	public static String allEventsPath = mainPath + "all_events.xml";
	// 路径
	public static String wayPath = mainPath + "way.xml";
	// 动画模块
	public static String moudleAnimPath = mainPath + "common_anim.xml";
	// 时间模块，日期模块也从这里读
	public static String moudleTimePath = mainPath + "moudle_time.xml";
	// 动作
	public static String actionsPath = mainPath + "actions.xml";
	// 功能
	public static String functionsPath = mainPath + "functions.xml";

	/**
	 * These three start empty, so a read before their Init class has run, or after it failed,
	 * gives an empty list.
	 */
	private static ArrayList<ContextBean> contextList = new ArrayList<ContextBean>();
	private static ArrayList<AllEventBean> allEventList = new ArrayList<AllEventBean>();
	private static ArrayList<WayBean> wayList = new ArrayList<WayBean>();
	/**
	 * Only this one instance exists and nothing replaces it; its lists change through its own
	 * setters.
	 */
	private static MoudleBean moudleBean = new MoudleBean();
	// 读到动作和功能之前为null
	private static ArrayList<ActionBean> actionList;
	private static ArrayList<FunctionBean> functionList;

	public static ArrayList<ContextBean> getContextList() {
		return contextList;
	}

	public static void setContextList(ArrayList<ContextBean> contextList1) {
		contextList = contextList1;
	}

	public static ArrayList<AllEventBean> getAllEventList() {
		return allEventList;
	}

	public static void setAllEventList(ArrayList<AllEventBean> allEventList1) {
		allEventList = allEventList1;
	}

	public static ArrayList<WayBean> getWayList() {
		return wayList;
	}

	public static void setWayList(ArrayList<WayBean> wayList1) {
		wayList = wayList1;
	}

	public static MoudleBean getMoudleBean() {
		return moudleBean;
	}

	public static ArrayList<ActionBean> getActionList() {
		return actionList;
	}

	/**
	 * Setters store the given reference as is; the Init classes only call them with non-null
	 * lists.
	 */
	public static void setActionList(ArrayList<ActionBean> actionList1) {
		actionList = actionList1;
	}

	public static ArrayList<FunctionBean> getFunctionList() {
		return functionList;
	}

	public static void setFunctionList(ArrayList<FunctionBean> functionList1) {
		functionList = functionList1;
	}
}
