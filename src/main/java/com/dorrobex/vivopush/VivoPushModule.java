/*
 * Exposes the vivo PushClient to script pages as jsmethod_ calls. The constructor initializes the
 * client, so every later call finds it ready. Calls that change state check their string argument,
 * answer an empty one with an error, and otherwise hand the request to the client with an
 * MIPushActionListener that later reports the resulting state to the same script context. Query
 * calls answer at once with a one-key map, and two calls store script contexts in static fields of
 * MessageReceiver.
 */
package com.dorrobex.vivopush;

import android.text.TextUtils;

import com.dorrobex.vivopush.Utils.MouleUtil;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class VivoPushModule extends UZModule{

	public VivoPushModule(UZWebView webView) {
		super(webView);
		// Runs once per module instance, before any jsmethod can reach the client.
		PushClient.getInstance(context()).initialize();
	}
	
	public void jsmethod_test(UZModuleContext uzModuleContext){
		MouleUtil.succes(uzModuleContext);
	}
	/*********************************push mothod*****************************************/
	/// 开启服务
		public void jsmethod_turnOnPush(final UZModuleContext uzModuleContext){
			PushClient.getInstance(context()).turnOnPush(new MIPushActionListener(uzModuleContext));
		}
		/// 关闭服务
		public void jsmethod_turnOffPush(final UZModuleContext uzModuleContext){
			PushClient.getInstance(context()).turnOffPush(new MIPushActionListener(uzModuleContext));
		}
		/// 通过别名推送
		/*
		alias:别名
		*/
		public void jsmethod_bindAlias(final UZModuleContext uzModuleContext){
			// An empty or absent alias is reported as an error and the client is not called;
			// unBindAlias, setTopic and delTopic apply the same check to their argument.
			String alias=uzModuleContext.optString("alias");
			if (TextUtils.isEmpty(alias)) {
				MouleUtil.error(uzModuleContext, "alias is empty");
				return;
			}
			PushClient.getInstance(context()).bindAlias(alias, new MIPushActionListener(uzModuleContext));
		}
		/// 删除别名推送
		/*
		alias:别名
		 */
		public void jsmethod_unBindAlias(final UZModuleContext uzModuleContext){
			String alias=uzModuleContext.optString("alias");
			if (TextUtils.isEmpty(alias)) {
				MouleUtil.error(uzModuleContext, "alias is empty");
				return;
			}
			PushClient.getInstance(context()).unBindAlias(alias, new MIPushActionListener(uzModuleContext));
		}
		/// 订阅主题
		/*
		topic:主题
		 */
		public void jsmethod_setTopic(final UZModuleContext uzModuleContext){
			String topic=uzModuleContext.optString("topic");
			if (TextUtils.isEmpty(topic)) {
				MouleUtil.error(uzModuleContext, "topic is empty");
				return;
			}
			PushClient.getInstance(context()).setTopic(topic, new MIPushActionListener(uzModuleContext));
		}

		/// 取消订阅
		/*
		topic:主题
		*/
		public void jsmethod_delTopic(final UZModuleContext uzModuleContext){			
			String topic=uzModuleContext.optString("topic");
			if (TextUtils.isEmpty(topic)) {
				MouleUtil.error(uzModuleContext, "topic is empty");
				return;
			}
			PushClient.getInstance(context()).delTopic(topic, new MIPushActionListener(uzModuleContext));
		}

		/*
			* 获取主题
			*/
		public void jsmethod_getTopics(UZModuleContext uzModuleContext){
			List<String> topics = PushClient.getInstance(
					context()).getTopics();
			HashMap<String, Object> ret = new HashMap<String, Object>();
			// The topic list is wrapped in a JSONArray so the script receives it as an array under
			// the key topics.
			ret.put("topics",  new JSONArray(topics));
			MouleUtil.succes(uzModuleContext, ret,true);
		}


		/*
	 * 获取别名
	 */
		public void jsmethod_getAlias(UZModuleContext uzModuleContext){
			String alias = PushClient.getInstance(
					context()).getAlias();
			HashMap<String, Object> ret = new HashMap<String, Object>();
			ret.put("alias",  alias);
			MouleUtil.succes(uzModuleContext, ret,true);
		}



		/*
	 * 获取唯一标识
	 */
		public void jsmethod_getRegId(UZModuleContext uzModuleContext){
			String regId = PushClient.getInstance(
					context()).getRegId();
			HashMap<String, Object> ret = new HashMap<String, Object>();
			ret.put("regId",  regId);
			MouleUtil.succes(uzModuleContext, ret,true);
		}
	// 置ModuleContext
	public void jsmethod_setRegIdListener(UZModuleContext moduleContext) {
		// Only the latest context is kept; a second call replaces the first, and the same holds
		// for the click listener below.
		MessageReceiver.regIdListener = moduleContext;
	}
	public void jsmethod_notificationClickListener(UZModuleContext moduleContext) {
		MessageReceiver.messageClicked = moduleContext;
	}
	/**
	 * A new instance is made for each request, so each state result goes back to the context of
	 * the call that started it.
	 */
	class MIPushActionListener implements IPushActionListener{
		
		UZModuleContext uzModuleContext;

		public MIPushActionListener(UZModuleContext uzModuleContext) {
			super();
			this.uzModuleContext = uzModuleContext;
		}

		@Override
		public void onStateChanged(int state) {
			// The state code is passed through unchanged; with a null context nobody is notified.
			if (uzModuleContext!=null) {
				HashMap<String, Object> ret = new HashMap<String, Object>();
				ret.put("state",  state);
				MouleUtil.succes(uzModuleContext, ret,true);
			}			
		}
		
	}
}
