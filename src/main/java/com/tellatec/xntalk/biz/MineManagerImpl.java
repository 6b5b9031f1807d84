/*
 * Runs each profile, account and legal-entity call on an AsyncTask and reports the result to an
 * ActionCallbackListener on the main thread. Every method follows the same pattern. The
 * AsyncTask's background step sends the request through ApiManager.client. Its main-thread step
 * turns a missing or failed response into onFailure and a successful one into onSuccess. A
 * separate watcher thread blocks on the task for up to 15 seconds. If that wait ends in any
 * exception, the watcher cancels an unfinished task and posts a "网络超时" failure to the main looper.
 * The methods share no fields, so calls are independent and may overlap.
 */
package com.tellatec.xntalk.biz;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;
import com.tellatec.api.request.xntalk.EmployeeProfileGetRequest;
import com.tellatec.api.request.xntalk.FileUploadRequest;
import com.tellatec.api.request.xntalk.LegalEntityGetByUnionIdRequest;
import com.tellatec.api.request.xntalk.LegalentityCreateRequest;
import com.tellatec.api.request.xntalk.LegalentityDeleteRequest;
import com.tellatec.api.request.xntalk.LegalentityFindRequest;
import com.tellatec.api.request.xntalk.LegalentityListImportRequest;
import com.tellatec.api.request.xntalk.LoginPasswordChangeRequest;
import com.tellatec.api.request.xntalk.UnionGetByAccountRequest;
import com.tellatec.api.request.xntalk.UnionUpdateAreaRequest;
import com.tellatec.api.request.xntalk.UnionUpdateBirthDateRequest;
import com.tellatec.api.request.xntalk.UnionUpdateGenderRequest;
import com.tellatec.api.request.xntalk.UnionUpdateMobilePhoneRequest;
import com.tellatec.api.request.xntalk.UnionUpdateNickNameRequest;
import com.tellatec.api.response.xntalk.EmployeeProfileGetResponse;
import com.tellatec.api.response.xntalk.FileUploadResponse;
import com.tellatec.api.response.xntalk.LegalEntityGetByUnionIdResponse;
import com.tellatec.api.response.xntalk.LegalentityCreateResponse;
import com.tellatec.api.response.xntalk.LegalentityDeleteResponse;
import com.tellatec.api.response.xntalk.LegalentityFindResponse;
import com.tellatec.api.response.xntalk.LegalentityListImportResponse;
import com.tellatec.api.response.xntalk.LoginPasswordChangeResponse;
import com.tellatec.api.response.xntalk.UnionGetByAccountResponse;
import com.tellatec.api.response.xntalk.UnionUpdateAreaResponse;
import com.tellatec.api.response.xntalk.UnionUpdateBirthDateResponse;
import com.tellatec.api.response.xntalk.UnionUpdateGenderResponse;
import com.tellatec.api.response.xntalk.UnionUpdateMobilePhoneResponse;
import com.tellatec.api.response.xntalk.UnionUpdateNickNameResponse;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;

import java.util.concurrent.TimeUnit;

/**
 * Has no fields, so one instance can serve any number of concurrent calls. Each method must be
 * called on the main thread, because it starts an AsyncTask there and that task delivers its
 * results back to the same thread.
 */
public class MineManagerImpl implements MineManager {

	/**
	 * Fetches the account-level record. This is the only method here that sends the request
	 * without the stored identityId.
	 */
	@Override
	public void getUnionByAccount(final UnionGetByAccountRequest request, final ActionCallbackListener<UnionGetByAccountResponse> listener) {
		final AsyncTask<String, Void, UnionGetByAccountResponse> task = new AsyncTask<String, Void, UnionGetByAccountResponse>() {
			@Override
			protected UnionGetByAccountResponse doInBackground(String... params) {
				// Uses the single-argument execute, so no identity value travels with this
				// request, unlike the calls further down.
				return ApiManager.client.execute(request);
			}

			@Override
			protected void onPostExecute(UnionGetByAccountResponse response) {
				// A null response counts as a failure. A null listener turns both the failure and
				// the success branch into a no-op.
				if (listener == null || response == null) {
					if (listener != null) listener.onFailure("", "操作失败");
				} else if (!response.hasError()) {
					// The response is serialized to JSON for logging only on success, so a failing
					// response never pays the serialization cost.
					KLog.json("response:", JSON.toJSONString(response));
					listener.onSuccess(response);
				} else {
					listener.onFailure("", "操作失败");
				}
			}
		}.execute();

		// Blocking on task.get must happen off the main thread, or the UI would freeze for up to
		// 15 seconds. A throwaway thread per call does the waiting.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// If the server answers in 3 s, get returns after about 3 s and this thread
					// simply ends. If it takes 20 s, get throws TimeoutException at 15 s and
					// control drops into the catch. AsyncTask.execute queues tasks on a single
					// serial executor on current Android versions, so time spent waiting behind
					// other tasks also counts against the 15 s.
					task.get(15000, TimeUnit.MILLISECONDS); // 设置网络请求超时时间15S
				} catch (Exception e) {
					// 取消未完成的任务
					if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
						// cancel(true) interrupts the background thread. A cancelled AsyncTask
						// runs onCancelled instead of onPostExecute, so the listener hears only
						// the timeout message, not a second result.
						task.cancel(true);
					}
					// 在主线程通知超时
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						@SuppressLint("ShowToast")
						public void run() {
							// Posted through a main-looper Handler so the timeout failure reaches
							// the listener on the same thread that onPostExecute would use.
							listener.onFailure("", "网络超时");
							KLog.e("System.out", "网络超时");
						}
					});
				}
			}
		}).start();
	}

	/**
	 * Loads the employee profile. From here on, every method passes the identityId stored in
	 * shared preferences as a second argument to execute.
	 */
	@Override
	public void getEmployeeProfile(final EmployeeProfileGetRequest request, final ActionCallbackListener<EmployeeProfileGetResponse> listener) {
		final AsyncTask<String, Void, EmployeeProfileGetResponse> task = new AsyncTask<String, Void, EmployeeProfileGetResponse>() {
			@Override
			protected EmployeeProfileGetResponse doInBackground(String... params) {
				// The preference is read inside the background step, so the value current when the
				// task runs is used. When nothing is stored, 0L is passed.
				return ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
			}

			@Override
			protected void onPostExecute(EmployeeProfileGetResponse response) {
				// Every failure path below reports the same fixed text "操作失败" with an empty code,
				// so callers cannot tell a null response from a server-side error.
				if (listener == null || response == null) {
					if (listener != null) listener.onFailure("", "操作失败");
				} else if (!response.hasError()) {
					KLog.json("response:", JSON.toJSONString(response));
					listener.onSuccess(response);
				} else {
					listener.onFailure("", "操作失败");
				}
			}
		}.execute();

		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// The catch takes any Exception. An ExecutionException from a throwing
					// doInBackground or an InterruptedException of this thread is therefore also
					// reported as "网络超时", not only a real TimeoutException.
					task.get(15000, TimeUnit.MILLISECONDS); // 设置网络请求超时时间15S
				} catch (Exception e) {
					// 取消未完成的任务
					if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
						task.cancel(true);
					}
					// 在主线程通知超时
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						@SuppressLint("ShowToast")
						public void run() {
							listener.onFailure("", "网络超时");
							KLog.e("System.out", "网络超时");
						}
					});
				}
			}
		}).start();
	}

	/**
	 * Sends a FileUploadRequest. The whole transfer shares the same 15 s limit, so an upload still
	 * running at 15 s is cancelled and reported as a timeout.
	 */
	@Override
	public void updateFile(final FileUploadRequest request, final ActionCallbackListener<FileUploadResponse> listener) {
		final AsyncTask<String, Void, FileUploadResponse> task = new AsyncTask<String, Void, FileUploadResponse>() {
			@Override
			protected FileUploadResponse doInBackground(String... params) {
				// Runs on the AsyncTask worker thread, keeping the upload off the main thread.
				return ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
			}

			@Override
			protected void onPostExecute(FileUploadResponse response) {
				// With a non-null listener, exactly one of onSuccess or onFailure runs here,
				// unless the task was cancelled first by the watcher.
				if (listener == null || response == null) {
					if (listener != null) listener.onFailure("", "操作失败");
				} else if (!response.hasError()) {
					KLog.json("response:", JSON.toJSONString(response));
					listener.onSuccess(response);
				} else {
					listener.onFailure("", "操作失败");
				}
			}
		}.execute();

		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// The limit is measured from when this thread starts waiting, which is right
					// after execute has queued the task.
					task.get(15000, TimeUnit.MILLISECONDS); // 设置网络请求超时时间15S
				} catch (Exception e) {
					// 取消未完成的任务
					if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
						task.cancel(true);
					}
					// 在主线程通知超时
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						@SuppressLint("ShowToast")
						public void run() {
							listener.onFailure("", "网络超时");
							KLog.e("System.out", "网络超时");
						}
					});
				}
			}
		}).start();
	}

	/**
	 * Submits a nickname change. Only the response object is handed on, so any refresh of locally
	 * shown data is left to the listener.
	 */
	@Override
	public void updateUnionNickName(final UnionUpdateNickNameRequest request, final ActionCallbackListener<UnionUpdateNickNameResponse> listener) {
		final AsyncTask<String, Void, UnionUpdateNickNameResponse> task = new AsyncTask<String, Void, UnionUpdateNickNameResponse>() {
			@Override
			protected UnionUpdateNickNameResponse doInBackground(String... params) {
				return ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
			}

			@Override
			protected void onPostExecute(UnionUpdateNickNameResponse response) {
				// On error the server's own messages are dropped and replaced with the fixed
				// failure text. Only the create and import methods further down pass a server
				// message through.
				if (listener == null || response == null) {
					if (listener != null) listener.onFailure("", "操作失败");
				} else if (!response.hasError()) {
					KLog.json("response:", JSON.toJSONString(response));
					listener.onSuccess(response);
				} else {
					listener.onFailure("", "操作失败");
				}
			}
		}.execute();

		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// This watcher and the task's own result delivery can both run. Whichever path
					// runs first decides which callback the listener receives.
					task.get(15000, TimeUnit.MILLISECONDS); // 设置网络请求超时时间15S
				} catch (Exception e) {
					// 取消未完成的任务
					if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
						task.cancel(true);
					}
					// 在主线程通知超时
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						@SuppressLint("ShowToast")
						public void run() {
							listener.onFailure("", "网络超时");
							KLog.e("System.out", "网络超时");
						}
					});
				}
			}
		}).start();
	}

	/**
	 * Submits a birth-date change. The listener parameter is named actionCallbackListener here and
	 * in the rest of the file, but it plays the same role as listener above.
	 */
	@Override
	public void updateUnionBirthDate(final UnionUpdateBirthDateRequest request, final ActionCallbackListener<UnionUpdateBirthDateResponse> actionCallbackListener) {
		final AsyncTask<String, Void, UnionUpdateBirthDateResponse> task = new AsyncTask<String, Void, UnionUpdateBirthDateResponse>() {
			@Override
			protected UnionUpdateBirthDateResponse doInBackground(String... params) {
				return ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
			}

			@Override
			protected void onPostExecute(UnionUpdateBirthDateResponse response) {
				// Checking the listener before the response means a call made without a listener
				// still runs the request, and its result is simply discarded.
				if (actionCallbackListener == null || response == null) {
					if (actionCallbackListener != null) actionCallbackListener.onFailure("", "操作失败");
				} else if (!response.hasError()) {
					KLog.json("response:", JSON.toJSONString(response));
					actionCallbackListener.onSuccess(response);
				} else {
					actionCallbackListener.onFailure("", "操作失败");
				}
			}
		}.execute();

		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					task.get(15000, TimeUnit.MILLISECONDS); // 设置网络请求超时时间15S
				} catch (Exception e) {
					// 取消未完成的任务
					if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
						// Cancelling is skipped when the status is already FINISHED. In that case
						// onPostExecute has run, or is about to, and the listener gets both that
						// result and the timeout message.
						task.cancel(true);
					}
					// 在主线程通知超时
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						@SuppressLint("ShowToast")
						public void run() {
							actionCallbackListener.onFailure("", "网络超时");
							KLog.e("System.out", "网络超时");
						}
					});
				}
			}
		}).start();
	}

	/**
	 * Submits a gender change through the same task, timeout and callback flow as the other update
	 * methods.
	 */
	@Override
	public void updateUnionGender(final UnionUpdateGenderRequest request, final ActionCallbackListener<UnionUpdateGenderResponse> actionCallbackListener) {
		final AsyncTask<String, Void, UnionUpdateGenderResponse> task = new AsyncTask<String, Void, UnionUpdateGenderResponse>() {
			@Override
			protected UnionUpdateGenderResponse doInBackground(String... params) {
				return ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
			}

			@Override
			protected void onPostExecute(UnionUpdateGenderResponse response) {
				// A non-null response whose hasError is true takes the last branch below and gets
				// the generic failure text.
				if (actionCallbackListener == null || response == null) {
					if (actionCallbackListener != null) actionCallbackListener.onFailure("", "操作失败");
				} else if (!response.hasError()) {
					KLog.json("response:", JSON.toJSONString(response));
					actionCallbackListener.onSuccess(response);
				} else {
					actionCallbackListener.onFailure("", "操作失败");
				}
			}
		}.execute();

		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Waits on the same task object captured by final reference. The null check in
					// the catch below can never fail for it, since task is assigned before the
					// thread starts.
					task.get(15000, TimeUnit.MILLISECONDS); // 设置网络请求超时时间15S
				} catch (Exception e) {
					// 取消未完成的任务
					if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
						task.cancel(true);
					}
					// 在主线程通知超时
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						@SuppressLint("ShowToast")
						public void run() {
							actionCallbackListener.onFailure("", "网络超时");
							KLog.e("System.out", "网络超时");
						}
					});
				}
			}
		}).start();
	}

	/**
	 * Submits an area change. The request and response types differ, but the control flow matches
	 * the other update methods.
	 */
	@Override
	public void updateUnionArea(final UnionUpdateAreaRequest request, final ActionCallbackListener<UnionUpdateAreaResponse> actionCallbackListener) {
		final AsyncTask<String, Void, UnionUpdateAreaResponse> task = new AsyncTask<String, Void, UnionUpdateAreaResponse>() {
			@Override
			protected UnionUpdateAreaResponse doInBackground(String... params) {
				return ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
			}

			@Override
			protected void onPostExecute(UnionUpdateAreaResponse response) {
				if (actionCallbackListener == null || response == null) {
					if (actionCallbackListener != null) actionCallbackListener.onFailure("", "操作失败");
				} else if (!response.hasError()) {
					KLog.json("response:", JSON.toJSONString(response));
					actionCallbackListener.onSuccess(response);
				} else {
					actionCallbackListener.onFailure("", "操作失败");
				}
			}
		}.execute();

		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Ending the wait, by result, exception or timeout, always ends this watcher
					// thread. No thread outlives the call by more than 15 s.
					task.get(15000, TimeUnit.MILLISECONDS); // 设置网络请求超时时间15S
				} catch (Exception e) {
					// 取消未完成的任务
					if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
						task.cancel(true);
					}
					// 在主线程通知超时
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						@SuppressLint("ShowToast")
						public void run() {
							actionCallbackListener.onFailure("", "网络超时");
							KLog.e("System.out", "网络超时");
						}
					});
				}
			}
		}).start();
	}

	/**
	 * Submits a login-password change through the shared flow, with the stored identityId
	 * attached.
	 */
	@Override
	public void changeLoginPassword(final LoginPasswordChangeRequest request, final ActionCallbackListener<LoginPasswordChangeResponse> actionCallbackListener) {
		final AsyncTask<String, Void, LoginPasswordChangeResponse> task = new AsyncTask<String, Void, LoginPasswordChangeResponse>() {
			@Override
			protected LoginPasswordChangeResponse doInBackground(String... params) {
				return ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
			}

			@Override
			protected void onPostExecute(LoginPasswordChangeResponse response) {
				// Success is decided only by hasError on the response. No field of the response is
				// inspected here.
				if (actionCallbackListener == null || response == null) {
					if (actionCallbackListener != null) actionCallbackListener.onFailure("", "操作失败");
				} else if (!response.hasError()) {
					KLog.json("response:", JSON.toJSONString(response));
					actionCallbackListener.onSuccess(response);
				} else {
					actionCallbackListener.onFailure("", "操作失败");
				}
			}
		}.execute();

		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					task.get(15000, TimeUnit.MILLISECONDS); // 设置网络请求超时时间15S
				} catch (Exception e) {
					// 取消未完成的任务
					if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
						// Cancelling stops only the local task. A timeout report therefore does
						// not tell whether the change already reached the server.
						task.cancel(true);
					}
					// 在主线程通知超时
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						@SuppressLint("ShowToast")
						public void run() {
							actionCallbackListener.onFailure("", "网络超时");
							KLog.e("System.out", "网络超时");
						}
					});
				}
			}
		}).start();
	}

	/**
	 * Fetches legal-entity data for a union id. Its body is identical to getLegalEntityByUnion
	 * below, which takes the same request and response types.
	 */
	@Override
	public void getLegalEntity(final LegalEntityGetByUnionIdRequest request, final ActionCallbackListener<LegalEntityGetByUnionIdResponse> actionCallbackListener) {

		final AsyncTask<String, Void, LegalEntityGetByUnionIdResponse> task = new AsyncTask<String, Void, LegalEntityGetByUnionIdResponse>() {
			@Override
			protected LegalEntityGetByUnionIdResponse doInBackground(String... params) {
				return ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
			}

			@Override
			protected void onPostExecute(LegalEntityGetByUnionIdResponse response) {
				// The same three-way split: no listener or no response, a clean response, or a
				// response with errors.
				if (actionCallbackListener == null || response == null) {
					if (actionCallbackListener != null) actionCallbackListener.onFailure("", "操作失败");
				} else if (!response.hasError()) {
					KLog.json("response:", JSON.toJSONString(response));
					actionCallbackListener.onSuccess(response);
				} else {
					actionCallbackListener.onFailure("", "操作失败");
				}
			}
		}.execute();

		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Uses the same fixed 15000 ms limit. Changing the timeout means editing it in
					// every method of this class.
					task.get(15000, TimeUnit.MILLISECONDS); // 设置网络请求超时时间15S
				} catch (Exception e) {
					// 取消未完成的任务
					if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
						task.cancel(true);
					}
					// 在主线程通知超时
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						@SuppressLint("ShowToast")
						public void run() {
							actionCallbackListener.onFailure("", "网络超时");
							KLog.e("System.out", "网络超时");
						}
					});
				}
			}
		}).start();
	}

	/**
	 * Submits a mobile-phone change through the shared flow.
	 */
	@Override
	public void updateUnionMobilePhone(final UnionUpdateMobilePhoneRequest request, final ActionCallbackListener<UnionUpdateMobilePhoneResponse> actionCallbackListener) {

		final AsyncTask<String, Void, UnionUpdateMobilePhoneResponse> task = new AsyncTask<String, Void, UnionUpdateMobilePhoneResponse>() {
			@Override
			protected UnionUpdateMobilePhoneResponse doInBackground(String... params) {
				return ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
			}

			@Override
			protected void onPostExecute(UnionUpdateMobilePhoneResponse response) {
				// Unlike createLegalEntity, error details from the server are not passed on here.
				if (actionCallbackListener == null || response == null) {
					if (actionCallbackListener != null) actionCallbackListener.onFailure("", "操作失败");
				} else if (!response.hasError()) {
					KLog.json("response:", JSON.toJSONString(response));
					actionCallbackListener.onSuccess(response);
				} else {
					actionCallbackListener.onFailure("", "操作失败");
				}
			}
		}.execute();

		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// A timeout on this call is reported with the same "网络超时" text as every other
					// method, so the listener cannot tell which operation timed out except by
					// which callback instance fired.
					task.get(15000, TimeUnit.MILLISECONDS); // 设置网络请求超时时间15S
				} catch (Exception e) {
					// 取消未完成的任务
					if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
						task.cancel(true);
					}
					// 在主线程通知超时
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						@SuppressLint("ShowToast")
						public void run() {
							actionCallbackListener.onFailure("", "网络超时");
							KLog.e("System.out", "网络超时");
						}
					});
				}
			}
		}).start();
	}

	/**
	 * Looks up legal entities using a find request and delivers the response unchanged on success.
	 */
	@Override
	public void findLegalEntity(final LegalentityFindRequest request, final ActionCallbackListener<LegalentityFindResponse> actionCallbackListener) {

		final AsyncTask<String, Void, LegalentityFindResponse> task = new AsyncTask<String, Void, LegalentityFindResponse>() {
			@Override
			protected LegalentityFindResponse doInBackground(String... params) {
				return ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
			}

			@Override
			protected void onPostExecute(LegalentityFindResponse response) {
				// Fails fast for a null response, which the client may return when the call
				// produced no usable result.
				if (actionCallbackListener == null || response == null) {
					if (actionCallbackListener != null) actionCallbackListener.onFailure("", "操作失败");
				} else if (!response.hasError()) {
					KLog.json("response:", JSON.toJSONString(response));
					actionCallbackListener.onSuccess(response);
				} else {
					actionCallbackListener.onFailure("", "操作失败");
				}
			}
		}.execute();

		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					task.get(15000, TimeUnit.MILLISECONDS); // 设置网络请求超时时间15S
				} catch (Exception e) {
					// 取消未完成的任务
					if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
						task.cancel(true);
					}
					// 在主线程通知超时
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						@SuppressLint("ShowToast")
						public void run() {
							actionCallbackListener.onFailure("", "网络超时");
							KLog.e("System.out", "网络超时");
						}
					});
				}
			}
		}).start();
	}

	/**
	 * Creates a legal entity. It is one of two methods that surface the server's error text to the
	 * caller.
	 */
	@Override
	public void createLegalEntity(final LegalentityCreateRequest request, final ActionCallbackListener<LegalentityCreateResponse> actionCallbackListener) {

		final AsyncTask<String, Void, LegalentityCreateResponse> task = new AsyncTask<String, Void, LegalentityCreateResponse>() {
			@Override
			protected LegalentityCreateResponse doInBackground(String... params) {
				return ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
			}

			@Override
			protected void onPostExecute(LegalentityCreateResponse response) {
				if (actionCallbackListener == null || response == null) {
					if (actionCallbackListener != null) actionCallbackListener.onFailure("", "操作失败");
				} else if (!response.hasError()) {
					KLog.json("response:", JSON.toJSONString(response));
					actionCallbackListener.onSuccess(response);
				} else if (response.getErrors() != null && response.getErrors().size() > 0) {
					actionCallbackListener.onFailure("", response.getErrors().get(0).getMessage());
				} else {
					actionCallbackListener.onFailure("", "操作失败");
				}
			}
		}.execute();

		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// A slow create that is cancelled at 15 s gives the listener "网络超时", not any
					// server message.
					task.get(15000, TimeUnit.MILLISECONDS); // 设置网络请求超时时间15S
				} catch (Exception e) {
					// 取消未完成的任务
					if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
						task.cancel(true);
					}
					// 在主线程通知超时
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						@SuppressLint("ShowToast")
						public void run() {
							actionCallbackListener.onFailure("", "网络超时");
							KLog.e("System.out", "网络超时");
						}
					});
				}
			}
		}).start();
	}

	/**
	 * Same request type and flow as getLegalEntity. Both exist as separate entry points of the
	 * implemented interface.
	 */
	@Override
	public void getLegalEntityByUnion(final LegalEntityGetByUnionIdRequest request, final ActionCallbackListener<LegalEntityGetByUnionIdResponse> actionCallbackListener) {

		final AsyncTask<String, Void, LegalEntityGetByUnionIdResponse> task = new AsyncTask<String, Void, LegalEntityGetByUnionIdResponse>() {
			@Override
			protected LegalEntityGetByUnionIdResponse doInBackground(String... params) {
				return ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
			}

			@Override
			protected void onPostExecute(LegalEntityGetByUnionIdResponse response) {
				// Results reach the listener on the main thread, because onPostExecute always runs
				// there.
				if (actionCallbackListener == null || response == null) {
					if (actionCallbackListener != null) actionCallbackListener.onFailure("", "操作失败");
				} else if (!response.hasError()) {
					KLog.json("response:", JSON.toJSONString(response));
					actionCallbackListener.onSuccess(response);
				} else {
					actionCallbackListener.onFailure("", "操作失败");
				}
			}
		}.execute();

		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					task.get(15000, TimeUnit.MILLISECONDS); // 设置网络请求超时时间15S
				} catch (Exception e) {
					// 取消未完成的任务
					if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
						task.cancel(true);
					}
					// 在主线程通知超时
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						@SuppressLint("ShowToast")
						public void run() {
							actionCallbackListener.onFailure("", "网络超时");
							KLog.e("System.out", "网络超时");
						}
					});
				}
			}
		}).start();
	}

	/**
	 * Imports a list of legal entities in one request. It surfaces the first server error message,
	 * as createLegalEntity does.
	 */
	@Override
	public void importLegalEntityList(final LegalentityListImportRequest request, final ActionCallbackListener<LegalentityListImportResponse> actionCallbackListener) {

		final AsyncTask<String, Void, LegalentityListImportResponse> task = new AsyncTask<String, Void, LegalentityListImportResponse>() {
			@Override
			protected LegalentityListImportResponse doInBackground(String... params) {
				return ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
			}

			@Override
			protected void onPostExecute(LegalentityListImportResponse response) {
				if (actionCallbackListener == null || response == null) {
					if (actionCallbackListener != null) actionCallbackListener.onFailure("", "操作失败");
				} else if (!response.hasError()) {
					KLog.json("response:", JSON.toJSONString(response));
					actionCallbackListener.onSuccess(response);
				} else if (response.getErrors() != null && response.getErrors().size() > 0) {
					actionCallbackListener.onFailure("", response.getErrors().get(0).getMessage());
				} else {
					actionCallbackListener.onFailure("", "操作失败");
				}
			}
		}.execute();

		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// The 15 s limit covers the whole batch, so a large import is held to the same
					// budget as a single read.
					task.get(15000, TimeUnit.MILLISECONDS); // 设置网络请求超时时间15S
				} catch (Exception e) {
					// 取消未完成的任务
					if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
						task.cancel(true);
					}
					// 在主线程通知超时
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						@SuppressLint("ShowToast")
						public void run() {
							actionCallbackListener.onFailure("", "网络超时");
							KLog.e("System.out", "网络超时");
						}
					});
				}
			}
		}).start();
	}

	/**
	 * Deletes a legal entity through the shared flow, with the stored identityId attached.
	 */
	@Override
	public void deleteLegalEntity(final LegalentityDeleteRequest request, final ActionCallbackListener<LegalentityDeleteResponse> actionCallbackListener) {

		final AsyncTask<String, Void, LegalentityDeleteResponse> task = new AsyncTask<String, Void, LegalentityDeleteResponse>() {
			@Override
			protected LegalentityDeleteResponse doInBackground(String... params) {
				return ApiManager.client.execute(request, SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L));
			}

			@Override
			protected void onPostExecute(LegalentityDeleteResponse response) {
				// Delete failures give only the generic text, since server error messages are not
				// read here.
				if (actionCallbackListener == null || response == null) {
					if (actionCallbackListener != null) actionCallbackListener.onFailure("", "操作失败");
				} else if (!response.hasError()) {
					KLog.json("response:", JSON.toJSONString(response));
					actionCallbackListener.onSuccess(response);
				} else {
					actionCallbackListener.onFailure("", "操作失败");
				}
			}
		}.execute();

		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// A delete that times out is cancelled locally, but the listener cannot learn
					// from this code whether the deletion happened.
					task.get(15000, TimeUnit.MILLISECONDS); // 设置网络请求超时时间15S
				} catch (Exception e) {
					// 取消未完成的任务
					if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
						task.cancel(true);
					}
					// 在主线程通知超时
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						@SuppressLint("ShowToast")
						public void run() {
							actionCallbackListener.onFailure("", "网络超时");
							KLog.e("System.out", "网络超时");
						}
					});
				}
			}
		}).start();
	}
}
