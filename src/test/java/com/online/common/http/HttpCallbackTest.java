/*
 * Sends requests through HttpClient and OkGo with a recording HttpCallback and checks which
 * callback fires. Reply keeps what onSuccess or onError received, and done turns true after either
 * one, so each test polls it before asserting. The three cases are a zero code with info items, a
 * nonzero code with a message, and a body that is not JSON.
 */
package com.online.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.online.common.CommonAppConfig;
import com.online.xtbapp.AppTestRunner;
import com.online.xtbapp.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The reply envelope {ret, msg, data{code, msg, info[]}} as HttpCallback hands it on. */
@RunWith(AppTestRunner.class)
public class HttpCallbackTest {

    static class Reply extends HttpCallback {
        /**
         * Boxed so that null means no onSuccess call has arrived yet.
         */
        Integer code;
        String msg;
        String[] info;
        boolean error;

        @Override
        public void onSuccess(int code, String msg, String[] info) {
            this.code = code;
            this.msg = msg;
            this.info = info;
        }

        @Override
        public void onError() {
            error = true;
        }

        boolean done() {
            return code != null || error;
        }
    }

    @Before
    public void server() {
        // Called before each test so the stub server is available before any request is sent; the
        // return value is not used.
        Host.server();
    }

    @Test
    public void codeZeroHandsOnInfoItems() throws Exception {
        Reply reply = new Reply();
        HttpClient.getInstance().get("Home.getConfig", "test").execute(reply);
        Host.await(reply::done);
        assertFalse(reply.error);
        assertEquals(0, (int) reply.code);
        // info holds JSON strings, and the first item of the config reply must contain coinName.
        assertTrue(JSON.parseObject(reply.info[0]).containsKey("coinName"));
    }

    @Test
    public void errorCodeHandsOnItsMessage() throws Exception {
        Reply reply = new Reply();
        // A malformed code makes the login fail; the failure still arrives through onSuccess with
        // a nonzero code and a message, not through onError.
        HttpClient.getInstance().post("Login.UserLogin", "test")
                .params("user_login", "13800000001").params("code", "000000x").params("type", "mobile")
                .execute(reply);
        Host.await(reply::done);
        assertNotEquals(0, (int) reply.code);
        assertFalse(reply.msg.isEmpty());
    }

    @Test
    public void replyThatIsNotJsonGoesToOnError() throws Exception {
        Reply reply = new Reply();
        // An HTML page cannot be parsed as the reply envelope, so it is routed to onError.
        OkGo.<JsonBean>get(CommonAppConfig.HOST + "/h5/agreement.html").execute(reply);
        Host.await(reply::done);
        assertTrue(reply.error);
    }
}
