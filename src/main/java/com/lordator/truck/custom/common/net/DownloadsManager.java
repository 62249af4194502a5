package com.lordator.truck.custom.common.net;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.lordator.truck.custom.common.AppContext;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one file at a time (the app's update package) on a background thread into the app's
 * external files folder, or its cache folder when there is none. Progress and the result are
 * posted to the caller's Handler. removeUpLoad() cancels the running download; a cancelled
 * download reports nothing more and leaves no file.
 */
public class DownloadsManager {
	private static final int BUFFER_SIZE = 16 * 1024;

	private static DownloadsManager sInstance;

	private DownloadTask mTask;

	private DownloadsManager() {
	}

	public static synchronized DownloadsManager getInstance() {
		if (sInstance == null) {
			sInstance = new DownloadsManager();
		}
		return sInstance;
	}

	/**
	 * @param fileName name of the local file; empty means the last part of the URL's path
	 */
	public synchronized void downLoadApk(Handler handler, String url, String fileName, ProgressListener listener) {
		if (mTask != null) {
			mTask.cancel();
		}
		mTask = new DownloadTask(handler, url, localFile(url, fileName), listener);
		new Thread(mTask, "apk-download").start();
	}

	/**
	 * Cancels the running download, if any.
	 */
	public synchronized void removeUpLoad() {
		if (mTask != null) {
			mTask.cancel();
			mTask = null;
		}
	}

	private static File localFile(String url, String fileName) {
		if (TextUtils.isEmpty(fileName)) {
			fileName = url == null ? null : Uri.parse(url).getLastPathSegment();
			if (TextUtils.isEmpty(fileName)) {
				fileName = "download.apk";
			}
		}
		Context context = AppContext.getInstance().getContext();
		File dir = context.getExternalFilesDir(null);
		if (dir == null) {
			dir = context.getCacheDir();
		}
		return new File(dir, fileName);
	}

	private static class DownloadTask implements Runnable {
		private final Handler mHandler;
		private final String mUrl;
		private final File mFile;
		private final ProgressListener mListener;
		private volatile boolean mCancelled;

		DownloadTask(Handler handler, String url, File file, ProgressListener listener) {
			mHandler = handler;
			mUrl = url;
			mFile = file;
			mListener = listener;
		}

		void cancel() {
			mCancelled = true;
		}

		@Override
		public void run() {
			HttpURLConnection connection = null;
			InputStream in = null;
			OutputStream out = null;
			boolean done = false;
			try {
				connection = (HttpURLConnection) new URL(mUrl).openConnection();
				if (connection.getResponseCode() / 100 != 2) {
					throw new IOException("HTTP " + connection.getResponseCode());
				}
				final long total = connection.getContentLength();
				in = connection.getInputStream();
				mFile.getParentFile().mkdirs();
				out = new FileOutputStream(mFile);
				byte[] buffer = new byte[BUFFER_SIZE];
				long transferred = 0;
				int read;
				while (!mCancelled && (read = in.read(buffer)) != -1) {
					out.write(buffer, 0, read);
					transferred += read;
					final long progress = transferred;
					post(new Runnable() {
						@Override
						public void run() {
							mListener.onProgress(progress, total);
						}
					});
				}
				out.close();
				out = null;
				done = !mCancelled;
			} catch (IOException e) {
				done = false;
			} finally {
				closeQuietly(in);
				closeQuietly(out);
				if (connection != null) {
					connection.disconnect();
				}
			}
			if (done) {
				final String path = mFile.getAbsolutePath();
				post(new Runnable() {
					@Override
					public void run() {
						mListener.downloadFinish(path);
					}
				});
			} else {
				mFile.delete();
				post(new Runnable() {
					@Override
					public void run() {
						mListener.downloadFailure();
					}
				});
			}
		}

		/**
		 * Runs r on the handler's thread unless the download was cancelled by then.
		 */
		private void post(final Runnable r) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					if (!mCancelled) {
						r.run();
					}
				}
			});
		}

		private static void closeQuietly(Closeable c) {
			if (c != null) {
				try {
					c.close();
				} catch (IOException e) {
					// nothing left to do with a stream that will not close
				}
			}
		}
	}

	public interface ProgressListener {
		/**
		 * @param progress bytes received so far
		 * @param total    bytes expected; -1 or 0 when the server does not say
		 */
		void onProgress(long progress, long total);

		/**
		 * @param fileName absolute path of the downloaded file
		 */
		void downloadFinish(String fileName);

		void downloadFailure();
	}
}
