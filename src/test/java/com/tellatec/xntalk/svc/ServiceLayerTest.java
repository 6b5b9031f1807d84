/*
 * Drives AppService requests end to end through the shared application instance and checks what
 * each callback receives. Each test builds a request, passes a Result listener, and waits with
 * await until that listener holds either data or a failure; Result also records whether the
 * callback ran on the main looper. The login helper is the common first step for the tests that
 * need a signed-in union. The timeout test raises server.store().delayMillis to force a timeout,
 * then resets it so the following call is answered.
 */
package com.tellatec.xntalk.svc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.tellatec.api.request.xntalk.FolderCreateRequest;
import com.tellatec.api.request.xntalk.GroupCreateRequest;
import com.tellatec.api.request.xntalk.LoginRequest;
import com.tellatec.api.request.xntalk.MyToDoTaskFindRequest;
import com.tellatec.api.request.xntalk.TenantGetAllListByUnionIdRequest;
import com.tellatec.api.request.xntalk.UnionGetRequest;
import com.tellatec.api.request.xntalk.UnionUpdateNickNameRequest;
import com.tellatec.api.response.xntalk.FolderCreateResponse;
import com.tellatec.api.response.xntalk.GroupCreateResponse;
import com.tellatec.api.response.xntalk.LoginResponse;
import com.tellatec.api.response.xntalk.MyToDoTaskFindResponse;
import com.tellatec.api.response.xntalk.UnionGetResponse;
import com.tellatec.api.response.xntalk.UnionUpdateNickNameResponse;
import com.tellatec.xntalk.AppTestBase;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.greendao.dao.UserTableDao;
import com.tellatec.xntalk.support.db.TenantTask;
import com.tellatec.xntalk.utils.EncryptUtil;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** AppService calls as the screens make them, answered by the stand-in server. */
public class ServiceLayerTest extends AppTestBase {

    /** Records the one answer a call gets, and whether it came on the main thread. */
    public static class Result<T> implements ActionCallbackListener<T> {
        /**
         * Set only by onSuccess, so it stays null when the call fails.
         */
        public T data;
        /**
         * Error code and message joined by a vertical bar; for example, code E1 and message bad
         * give E1|bad.
         */
        public String failure;
        /**
         * Package-private so the tests here can read it. It is true only if the last callback ran
         * on the main looper.
         */
        boolean onMain;

        @Override
        public void onSuccess(T d) {
            data = d;
            // Compares the calling thread's looper with the main one, so a callback delivered on a
            // worker thread records false.
            onMain = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onFailure(String errorCode, String message) {
            failure = errorCode + "|" + message;
            onMain = Looper.myLooper() == Looper.getMainLooper();
        }

        /**
         * Polled by await. A success carrying null data never counts as done.
         */
        public boolean done() {
            return data != null || failure != null;
        }
    }

    /**
     * Goes through GlobalContext, so every test calls the same AppService instance the screens
     * use.
     */
    private AppService service() {
        return GlobalContext.getInstance().getAppService();
    }

    private LoginResponse login(String account, String password) throws Exception {
        LoginRequest request = new LoginRequest();
        request.setAccount(account);
        // The request carries the MD5 digest of the password, not the plain text.
        request.setPassword(EncryptUtil.MD5(password));
        Result<LoginResponse> result = new Result<LoginResponse>();
        service().login(request, result);
        await(result::done);
        // Fails the test if the login answer was delivered off the main thread.
        assertTrue(result.onMain);
        // Null when the login failed, since only onSuccess fills data.
        return result.data;
    }

    @Test
    public void loginAnswersTheSeededUnionAndSignsInToTheIm() throws Exception {
        LoginResponse response = login("13800000001", "123456");
        assertEquals("张三", response.getUnion().getNickName());
        // identityId is stored some time after the login answer, so the test waits for it to turn
        // positive before checking the login flag. The default 0 stands for a missing key.
        await(() -> SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "identityId", 0L) > 0);
        assertTrue(GlobalContext.isLogin());
    }

    @Test
    public void answerWithErrorsReachesOnFailure() throws Exception {
        LoginRequest request = new LoginRequest();
        request.setAccount("13800000001");
        // The digest of a wrong password makes the server answer with errors, and the service
        // routes that answer to onFailure.
        request.setPassword(EncryptUtil.MD5("wrong"));
        Result<LoginResponse> result = new Result<LoginResponse>();
        service().login(request, result);
        await(result::done);
        // Nothing comes before the bar, so the error code arrives empty and only the message text
        // is set.
        assertEquals("|操作失败", result.failure);
    }

    @Test
    public void loadTenantFillsTheTablesAndBroadcasts() throws Exception {
        login("13800000001", "123456");
        // A one-slot array lets the anonymous receiver increment a counter that the awaited lambda
        // reads.
        final int[] broadcasts = {0};
        GlobalContext.getInstance().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts[0]++;
            }
        }, new IntentFilter("loadComplete"));
        TenantGetAllListByUnionIdRequest request = new TenantGetAllListByUnionIdRequest();
        request.setUnionId(1001L);
        // loadTenant takes no listener, so its progress is visible only through the loadComplete
        // broadcasts and the database tables.
        service().loadTenant(request);
        // Waiting for both broadcasts keeps the table counts below from being read while the load
        // is still running.
        await(() -> broadcasts[0] == 2);
        assertEquals(2, TenantTask.getInstance().getList().size());
        // Counts only the user rows of tenant 2002, so rows stored for the other tenant do not add
        // to it.
        assertEquals(2, GlobalContext.getInstance().getDaoSession().getUserTableDao().queryBuilder()
                .where(UserTableDao.Properties.TenantId.eq(2002L)).count());
        assertEquals(6, GlobalContext.getInstance().getDaoSession().getEmployeeTableDao().count());
    }

    @Test
    public void eachManagerHandsOnTheServersAnswer() throws Exception {
        login("13800000001", "123456");

        UnionUpdateNickNameRequest nick = new UnionUpdateNickNameRequest();
        nick.setNickName("张三丰");
        Result<UnionUpdateNickNameResponse> nickResult = new Result<UnionUpdateNickNameResponse>();
        service().updateUnionNickName(nick, nickResult);
        await(nickResult::done);
        assertEquals(Long.valueOf(1), nickResult.data.getResult());

        // Reading the union back shows that the nickname change was stored on the server, not only
        // echoed in the update answer.
        UnionGetRequest get = new UnionGetRequest();
        get.setId(1001L);
        Result<UnionGetResponse> getResult = new Result<UnionGetResponse>();
        service().getUnion(get, getResult);
        await(getResult::done);
        assertEquals("张三丰", getResult.data.getUnion().getNickName());

        MyToDoTaskFindRequest todo = new MyToDoTaskFindRequest();
        todo.setTenantId(2001L);
        todo.setPageSize(10);
        todo.setPageNumber(1);
        Result<MyToDoTaskFindResponse> todoResult = new Result<MyToDoTaskFindResponse>();
        service().findMyToDoTask(todo, todoResult);
        await(todoResult::done);
        // With page size 10 and page 1, the total count covers all pages, so the union has exactly
        // one task.
        assertEquals(Long.valueOf(1), todoResult.data.getTotalCount());

        GroupCreateRequest group = new GroupCreateRequest();
        group.setType("tenant");
        group.setOwnerUnionId(1001L);
        group.setName("研发群");
        group.setGroupMemberUnionIds(Arrays.asList("1002", "1003"));
        Result<GroupCreateResponse> groupResult = new Result<GroupCreateResponse>();
        service().createGroup(group, groupResult);
        await(groupResult::done);
        // The group id from the answer is used as the IM team id, so a non-null team shows the
        // service also created the matching team in the IM layer.
        assertNotNull(NIMClient.getService(TeamService.class).queryTeamBlock(String.valueOf(groupResult.data.getId())));

        FolderCreateRequest folder = new FolderCreateRequest();
        folder.setTenantId(2001L);
        folder.setDiskId(10001L);
        folder.setParentId(11001L);
        folder.setName("新建");
        Result<FolderCreateResponse> folderResult = new Result<FolderCreateResponse>();
        service().createFolder(folder, folderResult);
        await(folderResult::done);
        assertTrue(folderResult.data.getId() > 0);
        assertTrue(folderResult.onMain);
        service().getDiskByObjectId(new com.tellatec.api.request.xntalk.DiskByObjectIdRequest(), null); // no listener: the answer is dropped
    }

    @Test
    public void unansweredRequestTimesOutAndTheNextOneRuns() throws Exception {
        // A 60-second delay is longer than the 30-second loop below, so only the service's own
        // timeout can finish the call.
        server.store().delayMillis = 60000;
        UnionGetRequest get = new UnionGetRequest();
        get.setId(1001L);
        Result<UnionGetResponse> result = new Result<UnionGetResponse>();
        service().getUnion(get, result);
        long end = System.currentTimeMillis() + 30000;
        // A hand-written loop instead of await. It idles the main looper on each pass so a timeout
        // callback posted there can run, and it stops after 30 seconds.
        while (!result.done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("|网络超时", result.failure);
        assertTrue(result.onMain);

        // Resets the delay so the next call is answered at once. Its success shows that a
        // timed-out request does not block later ones.
        server.store().delayMillis = 0;
        Result<UnionGetResponse> next = new Result<UnionGetResponse>();
        service().getUnion(get, next);
        await(next::done);
        assertEquals(Long.valueOf(1001L), next.data.getUnion().getId());
    }
}
