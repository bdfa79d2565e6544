/*
 * Loads remote and resource images into ImageViews and Glide targets through one shared instance.
 * The URL overloads return early on a null view or host, let their short forms default both
 * drawables to R.drawable.img, and end in the private load methods. Those methods rewrite
 * non-empty URLs onto a fixed image host prefix and choose placeholder and error drawables by view
 * type. Activity overloads given a real URL skip finishing or destroyed activities and run Glide
 * on the main thread, and glideOnDestroy pauses a host's requests.
 */
package com.belvabex.xindi.util;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.alipay.android.phone.mrpc.core.ThreadUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lcodecore.tkrefreshlayout.header.progresslayout.CircleImageView;
import com.belvabex.xindi.R;

public class GlideLoadUtils {
	private String TAG = "GlideLoadUtils";
	private GlideLoadUtils() {
	}


	/**
	 * The holder class is initialised on the first call, and JVM class initialisation creates the
	 * instance once even with concurrent callers.
	 */
	public static GlideLoadUtils getInstance() {
		return GlideLoadUtilsHolder.INSTANCE;
	}

	private static class GlideLoadUtilsHolder {
		private final static GlideLoadUtils INSTANCE = new GlideLoadUtils();
	}

	/**
	 * The first argument is typed Context, so this resolves to the Context overload, which skips
	 * the lifecycle and main-thread checks of the Activity path.
	 */
	public void glideLoad(Context context, String url, ImageView imageView) {
		if (imageView == null || context == null)
			return;
		glideLoad(context, url, imageView, R.drawable.img, R.drawable.img);
	}

	public void glideLoad(Activity activity, String url, SimpleTarget target) {
		if (target == null || activity == null)
			return;
		glideLoad(activity, url, target, R.drawable.img, R.drawable.img);
	}

	/**
	 * Calls load on the calling thread without checking the host's lifecycle.
	 */
	public void glideLoad(Context context, String url, ImageView imageView, @DrawableRes int default_image, @DrawableRes int errorImage) {
		if (context == null || imageView == null)
			return;
		if (context != null) {
			if (context != null) {
				load(context, url, imageView, default_image, errorImage);
			} else {
				LogUtils.e(TAG, "Picture loading failed,context is null");
			}
		}
	}

	public void glideLoad(Activity activity, String url, ImageView imageView) {
		if (activity == null || imageView == null)
			return;
		glideLoad(activity, url, imageView, R.drawable.img, R.drawable.img);
	}

	/**
	 * The extension is the text after the last dot, or the whole URL when there is no dot, and it
	 * is matched as a substring of "GIF gif". For "a/b.gif" the extension is "gif", so the image
	 * decodes as an animated GIF; other extensions load as stills. The URL is used as given.
	 */
	public void LoadGif(Activity activity, String url, ImageView imageView) {
		String extend = url.substring(url.lastIndexOf(".") + 1);
		if ("GIF gif".contains(extend)) {
			Glide.with(activity).load(url).asGif().centerCrop().error(R.drawable.img).dontAnimate().crossFade().into(imageView);
		} else {
			Glide.with(activity).load(url).centerCrop().error(R.drawable.img).dontAnimate().crossFade().into(imageView);
		}
	}

	public void glideLoad(Activity activity, String url, ImageView imageView, @DrawableRes int default_image, @DrawableRes int errorImage) {
		if (activity == null || imageView == null)
			return;
		// Null, empty or bare-prefix URLs load a fixed default image and ignore the caller's
		// drawables, even when the activity is finishing.
		if (url == null || url.isEmpty() || url.equals("http://www.images.example/")) {
			Glide.with(activity).load("http://www.images.example/Upload/Image/2018/2/7/img.Png").centerCrop().error(R.drawable.img).dontAnimate().crossFade().into(imageView);
		} else if (activity != null) {
			if (!activity.isDestroyed() && !activity.isFinishing()) {
				// Off the main thread the same load is posted there instead of run inline, so it
				// completes after this method returns.
				if (ThreadUtil.checkMainThread()) {
					load(activity, url, imageView, default_image, errorImage);
				} else {
					ThreadUtils.runOnMainThread(new Runnable() {
						@Override
						public void run() {
							load(activity, url, imageView, default_image, errorImage);
						}
					});
				}
			} else {
				LogUtils.e(TAG, "Picture loading failed,activity is Destroyed");
			}
		}
	}

	/**
	 * Bitmap-target twin of the ImageView overload above; load decodes with asBitmap, so the
	 * target receives a Bitmap.
	 */
	public void glideLoad(Activity activity, String url, com.bumptech.glide.request.target.SimpleTarget target, @DrawableRes int default_image, @DrawableRes int errorImage) {
		if (activity == null || target == null)
			return;
		if (url == null || url.isEmpty() || url.equals("http://www.images.example/")) {
			Glide.with(activity).load("http://www.images.example/Upload/Image/2018/2/7/img.Png").centerCrop().error(R.drawable.img).dontAnimate().crossFade().into(target);
		} else if (activity != null) {
			if (!activity.isDestroyed() && !activity.isFinishing()) {
				if (ThreadUtil.checkMainThread()) {
					load(activity, url, target, default_image, errorImage);
				} else {
					ThreadUtils.runOnMainThread(new Runnable() {
						@Override
						public void run() {
							load(activity, url, target, default_image, errorImage);
						}
					});
				}
			} else {
				LogUtils.e(TAG, "Picture loading failed,activity is Destroyed");
			}
		}
	}



	/**
	 * Needs a non-empty URL and an attached activity, then calls load directly with no lifecycle
	 * check or thread switch; an empty URL returns without the default-image fallback.
	 */
	public void glideLoad(Fragment fragment, String url, ImageView imageView, @DrawableRes int default_image, @DrawableRes int errorImage) {
		if (fragment == null || imageView == null || url == null || url.isEmpty())
			return;
		if (fragment != null && fragment.getActivity() != null) {
			load(fragment.getActivity(), url, imageView, default_image, errorImage);
		} else {
			LogUtils.e(TAG, "Picture loading failed,fragment is null");
		}
	}

	/**
	 * Forwards to the Activity overload for its finishing check and main-thread posting; empty
	 * URLs return here before that overload's fallback.
	 */
	public void glideLoad(android.app.Fragment fragment, String url, ImageView imageView, @DrawableRes int default_image, @DrawableRes int errorImage) {
		if (fragment == null || imageView == null || url == null || url.isEmpty())
			return;
		if (fragment != null && fragment.getActivity() != null) {
			glideLoad(fragment.getActivity(), url, imageView, default_image, errorImage);
		} else {
			LogUtils.e(TAG, "Picture loading failed,android.app.Fragment is null");
		}
	}

	/**
	 * Circle views of either type get no placeholder, while other views show R.drawable.img while
	 * loading; R.drawable.img is always the error image.
	 */
	public void glideLoad(Activity activity, Integer resourceId, ImageView imageView) {
		if (imageView instanceof CircleImageView) {
			Glide.with(activity).load(resourceId).centerCrop().error(R.drawable.img).dontAnimate().crossFade().into(imageView);
		} else if (imageView instanceof de.hdodenhof.circleimageview.CircleImageView) {
			Glide.with(activity).load(resourceId).centerCrop().error(R.drawable.img).dontAnimate().crossFade().into(imageView);
		} else {
			Glide.with(activity).load(resourceId).centerCrop().error(R.drawable.img).dontAnimate().placeholder(R.drawable.img).crossFade().into(imageView);
		}
	}

	private void load(Context context, String url, ImageView imageView, @DrawableRes int default_image, @DrawableRes int errorImage) {
		if (url == null || url.isEmpty() || url.equals("http://www.images.example/")) {
			Glide.with(context).load("http://www.images.example/Upload/Image/2018/2/7/img.Png").centerCrop().error(R.drawable.img).dontAnimate().crossFade().into(imageView);
		} else {
			if (url.contains("/Upload/Image") && !url.contains("http://www.images.example/")) {
				url = "http://www.images.example/" + url;
			}
			// Strips every occurrence of the host prefix and prepends one, so each URL has exactly
			// one leading prefix: "pics/a.png" and prefix + "pics/a.png" both become prefix +
			// "pics/a.png".
			url = "http://www.images.example/" + url.replace("http://www.images.example/", "");
			if (imageView instanceof CircleImageView) {
				Glide.with(context).load(url).centerCrop().error(errorImage).dontAnimate().crossFade().into(imageView);
			} else if (imageView instanceof de.hdodenhof.circleimageview.CircleImageView) {
				// For this circle type the shared default error image is swapped for
				// R.drawable.icon_head_one, while a caller-chosen error image is kept.
				if (errorImage == R.drawable.img) {
					Glide.with(context).load(url).centerCrop().error(R.drawable.icon_head_one).dontAnimate().crossFade().into(imageView);
				} else {
					Glide.with(context).load(url).centerCrop().error(errorImage).dontAnimate().crossFade().into(imageView);
				}
			} else {
				// Only non-circle views show default_image while loading.
				Glide.with(context).load(url).centerCrop().error(errorImage).dontAnimate().placeholder(default_image).crossFade().into(imageView);
			}
		}
	}

	/**
	 * Normalises before the empty check, so url must be non-null on entry; afterwards it equals
	 * the bare prefix only if it was empty or the prefix itself.
	 */
	private void load(Context context, String url, com.bumptech.glide.request.target.SimpleTarget target, @DrawableRes int default_image, @DrawableRes int errorImage) {
		if (url.contains("/Upload/Image") && !url.contains("http://www.images.example/")) {
			url = "http://www.images.example/" + url;
		}
			url = "http://www.images.example/" + url.replace("http://www.images.example/", "");
		if (url == null || url.isEmpty() || url.equals("http://www.images.example/")) {
			Glide.with(context).load("http://www.images.example/Upload/Image/2018/2/7/img.Png").asBitmap().centerCrop().error(R.drawable.img).dontAnimate().into(target);
		} else {
			Glide.with(context).load(url).asBitmap().centerCrop().error(errorImage).dontAnimate().placeholder(default_image).into(target);
		}
	}

	/**
	 * Pauses rather than cancels requests; a finishing or destroyed activity is left alone.
	 */
	public void glideOnDestroy(Activity activity) {
		onDestroy(activity);
	}

	public void glideOnDestroy(Context context) {
		onDestroy(context);
	}

	private void onDestroy(Activity activity) {
		if (activity != null) {
			if (!activity.isDestroyed() && !activity.isFinishing()) {
				if (ThreadUtil.checkMainThread()) {
					Glide.with(activity).pauseRequests();
				} else {
					ThreadUtils.runOnMainThread(new Runnable() {
						@Override
						public void run() {
							Glide.with(activity).pauseRequests();
						}
					});
				}
			}
		}
	}

	private void onDestroy(Context context) {
		if (context != null) {
			Glide.with(context).pauseRequests();
		}
	}

}
