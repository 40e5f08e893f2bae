/*
 * Turns one Retrofit call outcome into a status code, a body, an error message and a map of
 * Link-header relations. One constructor takes a received Response. The other takes a thrown error
 * and maps it to a synthetic code: 0 for a timeout, -1 for an unknown host or refused connection,
 * and 500 for anything else. Both constructors cast the Application to RenraLin to report failures
 * through its mixpanelHelper, and a 401 also calls logout. getNextPage then reads the page number
 * out of the "next" link.
 */
package com.renralin.api;

import android.app.Application;

import androidx.collection.ArrayMap;

import com.renralin.RenraLin;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Common class used by API responses.
 * @param <T> the type of the response object
 */
@SuppressWarnings("unused")
public class ApiResponse<T> {
    /**
     * For a header such as <items?page=3>; rel="next", group 1 is items?page=3 and group 2 is
     * next. Rel values outside letters and digits are not matched.
     */
    private static final Pattern LINK_PATTERN = Pattern
            .compile("<([^>]*)>[\\s]*;[\\s]*rel=\"([a-zA-Z0-9]+)\"");
    private static final Pattern PAGE_PATTERN = Pattern.compile("\\bpage=(\\d+)");
    private static final String NEXT_LINK = "next";

    public final int code;
    public final T body;
    public final String errorMessage;
    public final Map<String, String> links;

    /**
     * On a non-2xx response, the error body text is preferred. If reading it throws an
     * IOException, or the text is blank, the HTTP status message is used instead.
     */
    public ApiResponse(Response<T> response, Call<T> call, Application application) {
        code = response.code();
        if (response.isSuccessful()) {
            body = response.body();
            errorMessage = null;
        } else {
            String message = null;
            if (response.errorBody() != null) {
                try {
                    message = response.errorBody().string();
                } catch (IOException ignored) {
                    // noop
                }
            }
            if (message == null || message.trim().length() == 0) {
                message = response.message();
            }
            errorMessage = message;
            body = null;
            ((RenraLin)application).mixpanelHelper.server_error(code, message, call.request().url().toString());
            // Runs after the error is reported, so a 401 is both logged as a server error and
            // triggers logout with the same message.
            if (code == 401) {
                ((RenraLin)application).logout(message);
            }
        }
        // Headers are parsed for every response, successful or not. If a rel appears twice, the
        // later URL replaces the earlier one in the map.
        String linkHeader = response.headers().get("link");
        if (linkHeader == null) {
            links = Collections.emptyMap();
        } else {
            links = new ArrayMap<>();
            Matcher matcher = LINK_PATTERN.matcher(linkHeader);

            while (matcher.find()) {
                int count = matcher.groupCount();
                if (count == 2) {
                    links.put(matcher.group(2), matcher.group(1));
                }
            }
        }
    }

    public ApiResponse(Throwable error, Call<T> call, Application application) {
        if (error instanceof SocketTimeoutException) {
            code = 0;
            body = null;
            errorMessage = null;
            links = Collections.emptyMap();
            ((RenraLin)application).mixpanelHelper.server_error(0, "timeout", call.request().url().toString());
        } else if (error instanceof UnknownHostException) {
            // Unlike the timeout and generic branches, unknown-host and connect failures are not
            // reported to mixpanelHelper.
            code = -1;
            body = null;
            errorMessage = null;
            links = Collections.emptyMap();
        } else if (error instanceof ConnectException) {
            code = -1;
            body = null;
            errorMessage = null;
            links = Collections.emptyMap();
        } else {
            code = 500;
            body = null;
            errorMessage = error.getMessage();
            links = Collections.emptyMap();
            ((RenraLin)application).mixpanelHelper.server_error(500, "", call.request().url().toString());
        }
    }

    /**
     * The synthetic codes 0, -1 and 500 from the error constructor all count as failures here.
     */
    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    /**
     * For next = items?page=3, this returns 3. The \b means subpage=2 does not match, and a value
     * too large for an int, such as page=99999999999, returns null.
     */
    public Integer getNextPage() {
        String next = links.get(NEXT_LINK);
        if (next == null) {
            return null;
        }
        Matcher matcher = PAGE_PATTERN.matcher(next);
        if (!matcher.find() || matcher.groupCount() != 1) {
            return null;
        }
        try {
            return Integer.parseInt(matcher.group(1));
        } catch (NumberFormatException ex) {
            return null;
        }
    }
}
