/*
 * Loads actions.xml from assets into the shared action list. init opens the stream, hands it to
 * parse, closes it whatever parse did, and stores the result only when it isn't null. parse walks
 * the pull events once: an action start tag opens a new ActionBean and son list, each son start
 * tag appends one function id, and the action end tag attaches the list and files the bean.
 * Calling init again replaces the stored list with a freshly parsed one.
 */
package com.norvetro.lockview.data.readXml;

import android.content.Context;
import android.util.Xml;

import com.norvetro.lockview.bean.function.ActionBean;
import com.norvetro.lockview.bean.function.ActionSonBean;
import com.norvetro.lockview.data.CacheForOwnDesign;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

/**
 * 动作提取缓存
 */

public class InitActions {

    /**
     * Used only to reach the app's assets.
     */
    private Context mContext;

    public InitActions(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Opens the action file from assets and stores the parsed list. If opening or parsing fails,
     * the stored action list is left unchanged.
     */
    public void init() {
        ArrayList<ActionBean> list = null;
        // 读取动作文件
        InputStream in = null;
        try {
            in = mContext.getAssets().open(CacheForOwnDesign.actionsPath);
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        // in is still null only when open threw, so this check covers that failure.
        if (in != null) {
            try {
                list = parse(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Closing runs after parse whether it returned or threw, so the asset stream is
            // released either way.
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // A null list here means parse threw; a file with no action tags still gives an empty
            // list, which replaces the stored one.
            if (list != null) {
                CacheForOwnDesign.setActionList(list);
            }
        }
    }

    // 具体实现
    private ArrayList<ActionBean> parse(InputStream in)
            throws Exception {
        ArrayList<ActionBean> list = null;
        ActionBean one = null;
        ArrayList<ActionSonBean> listSon = null;

        XmlPullParser pullParser = Xml.newPullParser();
        pullParser.setInput(in, "UTF-8");
        int event = pullParser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            switch (event) {
                case XmlPullParser.START_DOCUMENT:
                    // START_DOCUMENT is the first event after setInput, so the list exists before
                    // any tag is seen.
                    list = new ArrayList<ActionBean>();
                    break;
                case XmlPullParser.START_TAG:
                    if ("action".equals(pullParser.getName())) {
                        one = new ActionBean();
                        one.setId(pullParser.getAttributeValue(null, "id"));
                        listSon = new ArrayList<ActionSonBean>();
                    }
                    // A son outside any action meets a null listSon and throws, which fails the
                    // whole file.
                    if ("son".equals(pullParser.getName())) {
                        ActionSonBean oneSon = new ActionSonBean();
                        oneSon.setFunctionId(pullParser.getAttributeValue(null, "function"));
                        listSon.add(oneSon);
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if ("action".equals(pullParser.getName())) {
                        // Filing happens only at the end tag; for example, an action with id a1
                        // holding son tags with functions f1 and f2 becomes one bean with sons
                        // [f1, f2].
                        one.setSonList(listSon);
                        listSon = null;

                        list.add(one);
                        one = null;
                    }
                    break;
            }
            event = pullParser.next();
        }
        return list;
    }
}
