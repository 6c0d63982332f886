/*
 * Shares to one of four social platforms through the Umeng social SDK. The constructor gets a
 * service from initUMController, which also registers the Facebook, WhatsApp and SMS handlers, and
 * keeps the share fields for later calls. shareDialogClick turns a list position into a platform.
 * startShare(SHARE_MEDIA) wraps shareImgUrl as an image, and the two-argument startShare sets
 * media for that platform on the shared service, then posts the share with a listener that shows a
 * toast on success or cancel. initActivityResultSsoHandler passes activity results back to the
 * SDK's sign-in handler for the request code.
 */
package com.obnovan.myvideoplayer.utils.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.lorbemex.download.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.facebook.controller.UMFacebookHandler;
import com.umeng.socialize.facebook.media.FaceBookShareContent;
import com.umeng.socialize.media.SmsShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.sso.SmsHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.whatsapp.controller.UMWhatsAppHandler;
import com.umeng.socialize.whatsapp.media.WhatsAppShareContent;

public class UMShareUtil {

    /**
     * Service from initUMController, created once per instance and reused by every share posted
     * through this object.
     */
    private UMSocialService mController;
    private Context context;
    
    private String contentUrl;
    private String title, content, shareImgUrl;
    
	public UMShareUtil(Context context , String contentUrl , String title , String content , String shareImgUrl){
		this.context = context;
        mController = initUMController(context);
        // Called on the new service's config before any share is posted, so it applies to every
        // share from this instance.
        mController.getConfig().closeToast();
		
        this.contentUrl = contentUrl;
        this.title = title;
        this.content = content;
        this.shareImgUrl = shareImgUrl;
	}
	
	/**
	 * Positions 1 to 4 pick Facebook, Twitter, WhatsApp and SMS in that order; any other value
	 * posts nothing.
	 */
	public void shareDialogClick(int position){
		
		if(position == 1){
			startShare(SHARE_MEDIA.FACEBOOK);
		}else if(position == 2){
			startShare(SHARE_MEDIA.TWITTER);
		}else if(position == 3){
			startShare(SHARE_MEDIA.WHATSAPP);
		}else if(position == 4){
			startShare(SHARE_MEDIA.SMS);
		}
		
	}
    
	public void startShare(SHARE_MEDIA share_MEDIA){
		//文字+图片
		UMImage uImg = new UMImage(context , shareImgUrl);
		startShare(share_MEDIA , uImg);
	}
	
	/**
	 * Only the chosen platform's branch touches the service before posting. For Twitter no media
	 * is set; only supportAppPlatform is called on the config.
	 */
	public void startShare(SHARE_MEDIA share_MEDIA , UMImage uImg ){
        //第三方好友
		if(share_MEDIA == SHARE_MEDIA.FACEBOOK){
			UMVideo umVedio = new UMVideo("http://v.youku.com/v_show/id_XNTc0ODM4OTM2.html" );
			umVedio.setThumb( "http://www.umeng.com/images/pic/banner_module_social.png");
			umVedio.setTitle("友盟社会化组件视频");
			
            FaceBookShareContent fbContent = new FaceBookShareContent();
            fbContent.setTitle("FB title");
            fbContent.setCaption("Caption - Fb");
            fbContent.setShareContent("友盟分享组件支持FB最新版啦~");
            fbContent.setTargetUrl("http://www.umeng.com/social");

            mController.setShareMedia(fbContent);
			
		}else if(share_MEDIA == SHARE_MEDIA.TWITTER){
            mController.getConfig().supportAppPlatform(context, SHARE_MEDIA.TWITTER, "哈哈", true);
            
		}else if(share_MEDIA == SHARE_MEDIA.WHATSAPP){
			WhatsAppShareContent whatsAppShareContent = new WhatsAppShareContent();
			whatsAppShareContent.setShareImage(new UMImage(context, R.drawable.ic_common_back));
			
			mController.setShareMedia(whatsAppShareContent);
			
		}else if(share_MEDIA == SHARE_MEDIA.SMS){
			SmsShareContent sms = new SmsShareContent();
			sms.setShareContent("来自友盟社会化组件（SDK）让移动应用快速整合社交分享功能-短信。http://www.umeng.com/social");
			mController.setShareMedia(sms);
			
		}

        // Code 200 shows one toast and 40000 another. Any other result code shows nothing, and
        // onStart does nothing.
        SocializeListeners.SnsPostListener shareListener = new SocializeListeners.SnsPostListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
                if (eCode == 200) {
                    Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
                } else if(eCode == 40000){
                	Toast.makeText(context, "分享取消", Toast.LENGTH_SHORT).show();
                }
            }
        };
        mController.postShare(context, share_MEDIA ,shareListener );
	}
	
	/**
	 * The local service is always null at the check, so each call fetches one from the factory
	 * under the same descriptor and registers all three handlers again. Both handler constructors
	 * cast context to Activity, so a non-Activity context throws ClassCastException here and so
	 * also in the constructor.
	 */
	public static UMSocialService initUMController(Context context){
		UMSocialService mController = null;
		if (mController == null) {
            mController = UMServiceFactory.getUMSocialService("com.umeng.share");
        }
        
		//-----------------------------FaceBook--------------------------------//
        UMFacebookHandler mFacebookHandler = new UMFacebookHandler((Activity) context);
        mFacebookHandler.addToSocialSDK();
        
        //-----------------------------Whatspp--------------------------------//
        UMWhatsAppHandler whatsAppHandler = new UMWhatsAppHandler((Activity) context);
        whatsAppHandler.addToSocialSDK();
		
		//-----------------------------SMS-------------------------------------//
		SmsHandler smsHandler = new SmsHandler();
		smsHandler.addToSocialSDK();
		
		return mController;
	}

	/**
	 * Looks up the handler registered for requestCode in the global socialize config; a request
	 * code with no handler is ignored.
	 */
	public void initActivityResultSsoHandler(int requestCode, int resultCode, Intent data){
		UMSsoHandler handler =SocializeConfig.getSocializeConfig().getSsoHandler(requestCode);
		if(handler!=null){
			handler.authorizeCallBack(requestCode, resultCode, data);
		}
	}
	
}
