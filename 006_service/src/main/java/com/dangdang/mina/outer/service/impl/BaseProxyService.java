/*
 * Sends HTTP requests to outside services and returns or logs their results, for subclasses to
 * build on. Spring first calls the setters, then runs init, which builds a pooled blocking client
 * and a started non-blocking client; destroy closes both. The synchronous GET and POST methods
 * build the request, apply timeouts, cookies and an optional "Connection: Close" header, and run
 * it on the blocking client. They return the body for statuses 200–399 and null otherwise, then
 * write an SLA line. The asynchronous methods either submit through the local async client with a
 * logging callback, or return Futures from the shared HttpAsyncClientExecutor, which the retry
 * methods loop on. Most methods read login info and flags from the per-thread map in
 * ThreadLocalKey.
 */
package com.dangdang.mina.outer.service.impl;

import com.dangdang.config.service.zookeeper.ZookeeperConfigGroup;
import com.dangdang.mina.common.GsonWrapper;
import com.dangdang.mina.common.ThreadLocalKey;
import com.dangdang.mina.outer.common.OuterUrl;
import com.dangdang.mina.outer.common.ProxyConfig;
import com.dangdang.mina.outer.service.cache.ICache;
import com.dangdang.modules.hestia.logger.ErrorInfo;
import com.dangdang.modules.hestia.resources.http.HttpAsyncClientExecutor;
import com.google.common.base.Preconditions;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Future;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.annotation.Resource;

import org.apache.commons.codec.Charsets;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.http.Consts;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.concurrent.FutureCallback;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.apache.http.impl.nio.client.CloseableHttpAsyncClient;
import org.apache.http.impl.nio.client.HttpAsyncClients;
import org.apache.http.impl.nio.conn.PoolingNHttpClientConnectionManager;
import org.apache.http.impl.nio.reactor.DefaultConnectingIOReactor;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.nio.reactor.ConnectingIOReactor;
import org.apache.http.util.Args;
import org.apache.http.util.CharArrayBuffer;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;

/**
 * Base for proxy services; the request methods have no access modifier, so they can only be called
 * from classes in this package, such as subclasses placed here.
 */
public class BaseProxyService {

    @Autowired
    protected GsonWrapper gsonWrapper;
    
    /**
     * Writes JSON field names in lower case with underscores, so a field userId is sent as
     * user_id; only asyncPostContentToUrl uses it, while the other POST methods keep Java field
     * names through plain Gson.
     */
    private Gson gsonWithUnder = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

    private static final Logger LOGGER = LoggerFactory.getLogger(BaseProxyService.class);
    /**
     * Gets structured ErrorInfo records with user, URL, parameters and elapsed time; the
     * "outErrorLog" logger below gets one-line timings for every non-200 status or exception.
     */
    private static final Logger ERROR_LOGGER = LoggerFactory.getLogger("errorLog");
    
    protected static final Logger LOGGER_API = LoggerFactory.getLogger(BaseProxyService.class);
    /**
     * Placeholders in order: URL without query, local IP, elapsed milliseconds, success flag
     * "true"/"false", and the request time formatted with YMDHMS.
     */
    protected static final String LOG_INFO = "API-SLA-ANALYSIS[STATTYPE=consumer APIID= APIURL={} CONSUMERSYSTEMID= CONSUMERIP={} " + "PROVIDERSYSTEMID= PROVIDERIP= RESPONSETIME={} SUCCESSFLAG={} REQUESTDATETIME={} TRAFICSIZE=0]";

    private static final Logger OUT_LOGGER = LoggerFactory.getLogger("outErrorLog");

    
    /**
     * Formats the request time as year-month-day, a slash, then hours:minutes:seconds.
     */
    protected static final String YMDHMS = "yyyy-MM-dd/HH:mm:ss";

    /**
     * Blocking pooled client behind every fectchContentFromUrl* method; it stays null if building
     * it in init fails.
     */
    private CloseableHttpClient httpclient;
    
    /**
     * Non-blocking client used only by asyncPostContentToUrl; the Future-returning methods go
     * through HttpAsyncClientExecutor instead.
     */
    private CloseableHttpAsyncClient httpAsyncclient;
    
	private static final String COOKIE_DOMAIN=".mall.example";
	 
	/**
	 * Static, so every instance's init overwrites it with the same host address; it stays empty
	 * until an init gets past the address lookup, and it only feeds the SLA log line.
	 */
	protected static String localIp = "";
	
	/**
	 * Default-naming Gson used by recordResult and by the retry methods' error records.
	 */
	protected Gson gson = new Gson();

    /**
     * Config group whose "needRecordOuterResult" key turns on logging of each outer result in
     * recordResult.
     */
    @Resource
    protected ZookeeperConfigGroup outerAsyncConfig;
    /**
     * 缓存
     */
    @Autowired
    protected ICache jedisPoolCache;

    @Autowired
    protected RedisTemplate<String, Object> redisTemplate;
    /**
     * 默认超时
     */
    private int defaultTimeout;

    /**
     * 最大链接数
     */
    private int maxConnections;

    /**
     * 最大重试次数
     */
    private int retries;

    /**
     * 请求是否保持连接
     */
    private boolean keepalive;

    @Autowired
    protected OuterUrl outerUrl;

    @Autowired(required = true)
    protected ProxyConfig proxyConfig;
    /**
     * defaultTimeout is in milliseconds and is read on every request, and HttpClient treats 0 as
     * no timeout; maxConnections and retries are read only in init, so they must be set before it
     * runs.
     */
    public void setDefaultTimeout(int defaultTimeout) {
        this.defaultTimeout = defaultTimeout;
    }

    public void setMaxConnections(int maxConnections) {
        this.maxConnections = maxConnections;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    /**
     * keepalive is read per request; when false, each request asks the server to close the
     * connection after the response.
     */
    public void setKeepalive(boolean keepalive) {
        this.keepalive = keepalive;
    }
    /**
     * Both clients use maxConnections as the total and the per-host limit, so one host can take
     * the whole pool: with 50, up to 50 connections may go to a single host. The retry handler
     * repeats failed requests up to retries times, but never resends a request that was already
     * fully sent.
     */
    @PostConstruct
    private void init() {
        try {
            httpclient = HttpClients.custom().setRetryHandler(new DefaultHttpRequestRetryHandler(retries, false))
                    .setMaxConnTotal(maxConnections).setMaxConnPerRoute(maxConnections).build();
            
            // Runs after the blocking client is built and before the async one, so a failed lookup
            // leaves httpclient usable but httpAsyncclient null.
            InetAddress addr = InetAddress.getLocalHost();
            localIp = addr.getHostAddress(); //获取本机ip

            
            // The async client gets its own reactor and pool with the same limits; start()
            // launches the reactor threads, and the client must be started before execute can be
            // used.
            ConnectingIOReactor ioReactor = new DefaultConnectingIOReactor();
            PoolingNHttpClientConnectionManager cm = new PoolingNHttpClientConnectionManager(ioReactor);
            cm.setMaxTotal(maxConnections);
            cm.setDefaultMaxPerRoute(maxConnections);
			httpAsyncclient = HttpAsyncClients.custom().setConnectionManager(cm).build();	
			httpAsyncclient.start();		
            
        } catch (Exception e) {
            // MapUtils returns the "" default when the thread map is null or has no "loginInfo",
            // so this logging step works outside a request thread.
            Map<String, Object> threadParams = (Map<String, Object>) ThreadLocalKey.threadParamsMap.get();
			String userInfo = MapUtils.getString(threadParams, "loginInfo", "");
			
            ErrorInfo.builder().exception(e).addParam("user", userInfo).build().error(ERROR_LOGGER);
        }
    }

    /**
     * Each close swallows its IOException, so a failure closing the blocking client does not stop
     * the async client from being closed; the null checks cover a failed init.
     */
    @PreDestroy
    private void destroy() {
        if (httpclient != null) {
            try {
                httpclient.close();
            } catch (IOException e) {

            }
        }
        if(httpAsyncclient!=null){
            try {
                httpAsyncclient.close();
            } catch (IOException e) {

            }
        }
    }

    /**
     * 使用指定超期时间发起 GET 请求
     * 
     * @param baseUrl
     * @param props
     * @param cookies
     * @return
     * @throws URISyntaxException
     */
    String fectchContentFromUrl(String baseUrl, Map<String, String> props, Map<String, String> cookies, int timeout)
			throws URISyntaxException {
		// A null charset makes toString use the response's declared charset, falling back to
		// UTF-8.
		return fectchContentFromUrl(baseUrl, props, cookies, timeout, null);
	}
    
    /**
     * 使用默认超期时间作为每次请求的超期时间
     * 
     * @param baseUrl
     * @param props
     * @param cookies
     * @return
     * @throws URISyntaxException
     */
    String fectchContentFromUrl(String baseUrl, Map<String, String> props, Map<String, String> cookies)
			throws URISyntaxException {
		// Uses the configured defaultTimeout, in milliseconds, for the socket, connect and pool
		// waits.
		return fectchContentFromUrl(baseUrl, props, cookies, defaultTimeout);
	}
    
    /**
     * 使用指定超期时间以 JSON 形式发起 POST 请求
     * 
     * @param baseUrl
     * @param props
     * @param cookies
     * @return
     * @throws URISyntaxException
     * @throws IOException 
     */
    String fectchContentFromUrlPost(String baseUrl, Object props, Map<String, String> cookies, int timeout) throws IOException, URISyntaxException {
        // Gson writes a null props as the text "null", so the server receives that literal body.
        Gson gson = new Gson();
        return fectchContentFromUrlPostBodyString(baseUrl, gson.toJson(props), cookies, timeout);
    }
    
    /**
     * Sends props as a UTF-8 JSON body and returns the response body for statuses 200–399; it
     * returns null for other statuses and for any failure inside the try, which is logged instead
     * of thrown. A null baseUrl, or one HttpPost cannot parse, throws before the try and reaches
     * the caller.
     */
    String fectchContentFromUrlPostBodyString(String baseUrl, String props, Map<String, String> cookies, int timeout) throws IOException, URISyntaxException {
        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("Request url: {} with prams: {}", baseUrl, props);
        }
        // Goes into the SLA line and becomes "true" only after the body has been read.
        String status = "false";
        Preconditions.checkNotNull(baseUrl);
        long start = System.currentTimeMillis();


        HttpPost postRequest = new HttpPost(baseUrl);
        postRequest.addHeader("Content-Type", "application/json");
        // The entity holds UTF-8 bytes; setContentType then replaces its type with plain
        // "application/json", so no charset parameter is declared.
        StringEntity entity = new StringEntity(props, Charset.forName("UTF-8"));
        entity.setContentType("application/json");
        postRequest.setEntity(entity);
        if (!keepalive) {
            postRequest.addHeader("Connection", "Close");
        }
        // Connect time, socket read inactivity and the wait for a pooled connection are each
        // limited separately, so a whole call can take longer than timeout.
        postRequest.setConfig(RequestConfig.custom().setSocketTimeout(timeout).setConnectTimeout(timeout)
                .setConnectionRequestTimeout(timeout).build());
        // Cookies are attached per request through this context instead of being added on the
        // shared client.
        HttpClientContext context = initCookieContext(cookies);

        Map<String, Object> threadParams = (Map<String, Object>) ThreadLocalKey.threadParamsMap.get();
		String userInfo = MapUtils.getString(threadParams, "loginInfo", "");
		
        String body = null;
        // Taken before execute, so the SLA line records when the request started.
        String requestDateTime=date2str(new Date(),YMDHMS);
        
		long startTime = System.currentTimeMillis();
        try (CloseableHttpResponse response = httpclient.execute(postRequest, context)) {
            if (response != null) {
                int statusCode = response.getStatusLine().getStatusCode();
                // Any status other than 200, even 204 or 302, gets an OUT_LOGGER line, but only
                // statuses outside 200–399 are treated as failures below.
                if(statusCode!=HttpStatus.SC_OK){
                    OUT_LOGGER.error("useTime:{}, timeout:{}, httpStatus:{}, url:{}", System.currentTimeMillis() - startTime, timeout, statusCode, baseUrl);
                }
                if (statusCode >= HttpStatus.SC_OK && statusCode < HttpStatus.SC_BAD_REQUEST) {
                    // Uses the charset from the response header when one is present, otherwise
                    // UTF-8. A 204 with no entity makes toString throw; the outer catch logs that,
                    // so body stays null and status stays "false".
                    body = EntityUtils.toString(response.getEntity(), Consts.UTF_8);
                    status = "true";
                } else {
                    ErrorInfo.builder().message("httpClient Query ERROR!").addParam("user", userInfo).addParam("source", baseUrl)
                            .addParam("param", props + "").addParam("httpStatus", statusCode + "").addParam("useTime", System.currentTimeMillis() - start + "").addParam("cookies", cookies+"")
                            .addTag("outerAPI").build().error(ERROR_LOGGER);
                }
                
                // Runs for error statuses too, recording a null body for them.
                recordResult(baseUrl,body, props);
            }
        } catch (Exception e) {
            // Covers connect and read timeouts, pool exhaustion and body-read failures; the method
            // then falls through and returns null.
            OUT_LOGGER.error("useTime:{}, timeout:{}, exception:{}, url:{}", System.currentTimeMillis() - startTime, timeout, e.getMessage(), baseUrl);
            ErrorInfo.builder().exception(e).addParam("user", userInfo).addParam("source", baseUrl).addParam("param", props + "")
                    .addParam("useTime", System.currentTimeMillis() - start + "").addTag("outerAPI").build().error(ERROR_LOGGER);
        } finally {
            // Hands the connection back to the pool whether the call worked, failed or threw.
            postRequest.releaseConnection();
        }
        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("HttpRequestInfo {} Usetime {} Prams {}", postRequest.getURI(), System.currentTimeMillis() - start, props);
        }

		// Written on every path, with status telling success from failure.
		LOGGER_API.info(LOG_INFO, filterUrlForLog(baseUrl),localIp, System.currentTimeMillis() - start ,status,requestDateTime);
        return body;
    }

    /**
     * 使用默认超期时间作为每次post的超期时间
     * 
     * @param baseUrl
     * @param props
     * @param cookies
     * @return
     * @throws URISyntaxException
     * @throws IOException 
     */
    String fectchContentFromUrlPost(String baseUrl, Object props, Map<String, String> cookies) throws IOException, URISyntaxException {
        return fectchContentFromUrlPost(baseUrl, props, cookies, defaultTimeout);
    }

	/**
	 * Sends a pre-built JSON string as the body, with the default timeout.
	 */
	String fectchContentFromUrlPostBodyString(String baseUrl, String props, Map<String, String> cookies)
			throws IOException, URISyntaxException {
		return fectchContentFromUrlPostBodyString(baseUrl, props, cookies, defaultTimeout);
	}
	
	
	
	
	
	/**
	 * Lets the caller force a charset for decoding, overriding the response header.
	 */
	String fectchContentFromUrl(String baseUrl, Map<String, String> props, Map<String, String> cookies,Charset charset)
			throws URISyntaxException {
		return fectchContentFromUrl(baseUrl, props, cookies, defaultTimeout,charset);
	}
	
    /**
	 * 发起 GET 请求，charset 为空时使用响应声明的编码，默认 UTF-8
	 * 
	 * @param baseUrl
	 * @param props
	 * @param cookies
	 * @return
	 * @throws URISyntaxException
	 */
	String fectchContentFromUrl(String baseUrl, Map<String, String> props, Map<String, String> cookies, int timeout,Charset charset)
			throws URISyntaxException {
		// Same flow as the POST variant, except that props become encoded query parameters and
		// charset decides how the body is decoded.
		Preconditions.checkNotNull(baseUrl);
		String status = "false";
		//http开始的时间
		long start = System.currentTimeMillis();//毫秒
		
        Map<String, Object> threadParams = (Map<String, Object>) ThreadLocalKey.threadParamsMap.get();
		String userInfo = MapUtils.getString(threadParams, "loginInfo", "");
		// buildUri runs outside the try, so a malformed baseUrl throws URISyntaxException to the
		// caller instead of returning null.
		HttpGet getRequest = new HttpGet(buildUri(baseUrl, props));
		if (!keepalive) {
			getRequest.addHeader("Connection", "Close");
		}
		getRequest.setConfig(RequestConfig.custom().setSocketTimeout(timeout).setConnectTimeout(timeout)
				.setConnectionRequestTimeout(timeout).build());
		
		HttpClientContext context = initCookieContext(cookies);
		    
	   String body = null;		
	   String requestDateTime=date2str(new Date(),YMDHMS);
	   long startTime = System.currentTimeMillis();
		try (CloseableHttpResponse response = httpclient.execute(getRequest, context)) {
			if (response != null) {
                int statusCode = response.getStatusLine().getStatusCode();
                if(statusCode!=HttpStatus.SC_OK){
                    OUT_LOGGER.error("useTime:{}, timeout:{}, httpStatus:{}, url:{}", System.currentTimeMillis() - startTime, timeout, statusCode, baseUrl);
                }
               if (statusCode >= HttpStatus.SC_OK && statusCode < HttpStatus.SC_BAD_REQUEST) {
			   
			    	// An explicit charset takes priority over the response header, for servers
			    	// that declare the wrong encoding.
			    	body = toString(response.getEntity(), charset);
			    	status = "true";
			    } else {
			        // Wrapped so that a failure while logging is not caught by the outer catch and
			        // reported as a failed request.
			        try {
			            ErrorInfo.builder().message("httpClient Query ERROR!").addParam("user", userInfo).addParam("source", baseUrl)
		                    .addParam("param", props + "").addParam("httpStatus", statusCode + "").addParam("useTime", System.currentTimeMillis() - start + "").addParam("cookies", cookies+"")
		                    .addTag("outerAPI").build().errorFull(ERROR_LOGGER);
			        } catch(Exception e) {
			            ERROR_LOGGER.error(e.getMessage(), e);
                    }
			    }
				recordResult(baseUrl,body, props);
			}
		} catch (Exception e) {
            OUT_LOGGER.error("useTime:{}, timeout:{}, exception:{}, url:{}", System.currentTimeMillis() - startTime, timeout, e.getMessage(), baseUrl);
            ErrorInfo.builder()
					.exception(e)
					.addParam("user", userInfo)
					.addParam("source", baseUrl)
					.addParam("param", props + "")
					.addParam("useTime",System.currentTimeMillis() - start + "")
					.addTag("outerAPI").build().error(ERROR_LOGGER);
		} finally {
			getRequest.releaseConnection();
		}
		if (LOGGER.isInfoEnabled()) {
			LOGGER.info("HttpRequestInfo {} Usetime {} Prams {}", getRequest.getURI(),
					System.currentTimeMillis() - start, props);
		}
		
		LOGGER_API.info(LOG_INFO, filterUrlForLog(baseUrl),localIp,System.currentTimeMillis() - start ,status,requestDateTime);
		
		return body;
	}

    /**
     * 构建url
     * 
     * @param baseUrl
     * @param props
     * @return
     * @throws URISyntaxException
     */
    private URI buildUri(String baseUrl, Map<String, String> props) throws URISyntaxException {
        URIBuilder uriBuilder = new URIBuilder(baseUrl);
        if (MapUtils.isNotEmpty(props)) {
            for (Map.Entry<String, String> prop : props.entrySet()) {
                uriBuilder.addParameter(prop.getKey(), prop.getValue());
            }
        }
        return uriBuilder.build();
    }

    /**
     * 构建cookie
     * 
     * @param cookies
     * @return
     */
    private HttpClientContext initCookieContext(Map<String, String> cookies) {
        // An empty or null map leaves the context without a cookie store. Each cookie gets
        // COOKIE_DOMAIN and no path, so it is sent only to hosts that the cookie spec matches
        // against that domain.
        HttpClientContext context = HttpClientContext.create();
        if (MapUtils.isNotEmpty(cookies)) {
            BasicCookieStore store = new BasicCookieStore();
            for (Map.Entry<String, String> cookie : cookies.entrySet()) {
                BasicClientCookie basicCookie = new BasicClientCookie(cookie.getKey(), cookie.getValue());
                basicCookie.setDomain(COOKIE_DOMAIN);
                store.addCookie(basicCookie);
            }
            context.setCookieStore(store);
        }
        return context;
    }

    /**
     * Chooses the charset in this order: the caller's charset, then the charset in the
     * Content-Type header, then UTF-8. With no caller charset, "text/html; charset=GBK" decodes as
     * GBK and plain "text/html" decodes as UTF-8. A null content stream returns null.
     */
    private static String toString(final HttpEntity entity, final Charset defaultCharset) throws IOException, ParseException {
        Args.notNull(entity, "Entity");
        final InputStream instream = entity.getContent();
        if (instream == null) {
            return null;
        }
        try {
            // Entities longer than Integer.MAX_VALUE are refused, because the length is cast to
            // int below to size the buffer.
            Args.check(entity.getContentLength() <= Integer.MAX_VALUE,
                    "HTTP entity too large to be buffered in memory");
            int i = (int) entity.getContentLength();
            // A length of -1 means unknown (chunked), so the buffer starts at 4096 chars; the size
            // is only a starting capacity and the buffer grows as needed.
            if (i < 0) {
                i = 4096;
            }
            Charset charset = null;
            if (defaultCharset != null) {
                charset = defaultCharset;
            } else {
                try {
                    final ContentType contentType = ContentType.get(entity);
                    if (contentType != null) {
                        charset = contentType.getCharset();
                    }
                } catch (final UnsupportedCharsetException ex) {
                    // Turns a charset name the JVM does not support into an IOException, which the
                    // calling fetch method catches, so its result is null.
                    throw new UnsupportedEncodingException(ex.getMessage());
                }
            }
            if (charset == null) {
            	charset = Charsets.UTF_8;
            }
            // Reads 1024 chars at a time until end of stream; closing the reader also closes
            // instream, and the finally block closes it once more.
            try (Reader reader = new InputStreamReader(instream, charset)) {
                final CharArrayBuffer buffer = new CharArrayBuffer(i);
                final char[] tmp = new char[1024];
                int l;
                while ((l = reader.read(tmp)) != -1) {
                    buffer.append(tmp, 0, l);
                }
                return buffer.toString();
            }
        } finally {
            instream.close();
        }
    }

    /**
     * Submits the POST and returns before any response arrives; the outcome is only logged by the
     * callback. The thread map must be present, because it is read directly here. The JSON body
     * uses underscore field names.
     */
    void asyncPostContentToUrl(String baseUrl, Object props, Map<String, String> cookies, int timeout) throws IOException, URISyntaxException {
        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("Request url: {} with prams: {}", baseUrl, props);
        }

        Preconditions.checkNotNull(baseUrl);
        long start = System.currentTimeMillis();

        HttpPost postRequest = new HttpPost(baseUrl);
        postRequest.addHeader("Content-Type", "application/json");
        Map<String, Object> threadParams = (Map<String, Object>) ThreadLocalKey.threadParamsMap.get();
        // Passes the caller's providerSystemId on as a monitoring header; a value that is not a
        // String fails this cast.
        if (threadParams.get("providerSystemId") != null) {
            postRequest.addHeader("MONITOR_PROVIDER_SYSTEM_ID", (String) threadParams.get("providerSystemId"));
        }

        String json = gsonWithUnder.toJson(props);
        StringEntity entity = new StringEntity(json, Charset.forName("UTF-8"));

        entity.setContentType("application/json");
        postRequest.setEntity(entity);
        if (!keepalive) {
            postRequest.addHeader("Connection", "Close");
        }
        postRequest.setConfig(RequestConfig.custom().setSocketTimeout(timeout).setConnectTimeout(timeout)
                .setConnectionRequestTimeout(timeout).build());


		// Captured on the calling thread, because the callback runs on a reactor thread where this
		// thread's ThreadLocal values are not visible.
		String userInfo = MapUtils.getString(threadParams, "loginInfo", "");
        HttpClientContext context = initCookieContext(cookies);

     
		String requestDateTime=date2str(new Date(),YMDHMS);
		
			final long startTime = System.currentTimeMillis();
        try {
        	// Runs on the I/O reactor thread; each of completed, failed and cancelled releases the
        	// connection, so every outcome returns it to the pool.
        	httpAsyncclient.execute(postRequest, context, new FutureCallback<HttpResponse>(){
        		public void completed(final HttpResponse result) {
        			int statusCode = result.getStatusLine().getStatusCode();
                    if(statusCode!=HttpStatus.SC_OK){
                        OUT_LOGGER.error("useTime:{}, timeout:{}, httpStatus:{}, url:{}", System.currentTimeMillis() - startTime, timeout, statusCode, baseUrl);
                    }
                    // Uses the same 200–399 success range as the synchronous methods.
                    if (statusCode < HttpStatus.SC_OK || statusCode >= HttpStatus.SC_BAD_REQUEST) {
                        ErrorInfo.builder().message("asyncPostContentToUrl completed with error").addParam("user", userInfo)
                                .addParam("httpStatus", statusCode + "").addParam("param", json).addParam("useTime", System.currentTimeMillis() - start + "")
                                .addTag("outerAPI").build().error(ERROR_LOGGER);
                    }
                    postRequest.releaseConnection();
        		}
        		public void failed(final Exception ex){
        			postRequest.releaseConnection();
        			ErrorInfo.builder().message("asyncPostContentToUrl failed").exception(ex).addParam("user", userInfo).addParam("param", json)
                    .addParam("useTime", System.currentTimeMillis() - start + "").addTag("outerAPI").build().error(ERROR_LOGGER);
        		}
        		public void cancelled(){
                    postRequest.releaseConnection();
                    ErrorInfo.builder().message("asyncPostContentToUrl cancelled ").addParam("user", userInfo).addParam("param", json)
                    .addParam("useTime", System.currentTimeMillis() - start + "").addTag("outerAPI").build().error(ERROR_LOGGER);
        		}
            });
        } catch (Exception e) {
            postRequest.releaseConnection();
            OUT_LOGGER.error("useTime:{}, timeout:{}, exception:{}, url:{}", System.currentTimeMillis() - startTime, timeout, e.getMessage(), baseUrl);
            ErrorInfo.builder().message("asyncPostContentToUrl HttpRequestERROR ").exception(e).addParam("user", userInfo).addParam("param", json)
                    .addParam("useTime", System.currentTimeMillis() - start + "").addTag("outerAPI").build().error(ERROR_LOGGER);
            LOGGER_API.error(LOG_INFO, filterUrlForLog(baseUrl),localIp,System.currentTimeMillis() - start ,"false",requestDateTime);
            return;
        }
        
        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("HttpRequestInfo {} Usetime {} Prams {}", postRequest.getURI(), System.currentTimeMillis() - start, json);
        }
        // "true" here means submitted, not answered; the real outcome appears only in the
        // callback's logs.
        LOGGER_API.info(LOG_INFO, filterUrlForLog(baseUrl),localIp,System.currentTimeMillis() - start ,"true",requestDateTime);
    }

    void asyncPostContentToUrl(String baseUrl, Object props, Map<String, String> cookies) throws IOException, URISyntaxException {
        asyncPostContentToUrl(baseUrl, props, cookies, defaultTimeout);
    }
    
  //时间格式转换成字符串
    protected static  String date2str(Date date,String format) {
    	if (date==null){
    		return null;
    	}
    	SimpleDateFormat sdf = new SimpleDateFormat(format,Locale.ENGLISH);			
    	return  sdf.format(date);
    }
    
    
    //去除URL后面的查询串和末尾的斜杠
    private static String filterUrlForLog(String url){
  	   String newUrl=url;
  	   try {
  		   if (StringUtils.isNotBlank(newUrl)&&newUrl.indexOf("?")>-1){
  			   newUrl=newUrl.substring(0, newUrl.indexOf("?"));
  		   }
  		   if (StringUtils.isNotBlank(newUrl)&&newUrl.endsWith("/")){
  			   if (newUrl.length()>1){
  				   newUrl=newUrl.substring(0,newUrl.length()-1);
  			   }
  		   }
  		   return newUrl;
  		} catch (Exception e) {
  			return url;
  		}
   }
    
    /**
     * 执行异步请求：get 内容
     * 
     * @param baseUrl
     * @param props
     * @return
     * @throws URISyntaxException
     */
    Future<HttpResponse> httpAsyncClient(String baseUrl, Map<String, String> props, int timeout)
			throws URISyntaxException {
		return httpAsyncClientExecutor(baseUrl, props, timeout);
	}
    
    /**
	 * 执行异步请求：get 内容
	 * 
	 * @param baseUrl
	 * @param props
	 * @return
	 * @throws URISyntaxException
	 */
	Future<HttpResponse> httpAsyncClient(String baseUrl, Map<String, String> props) throws URISyntaxException {
		return httpAsyncClientExecutor(baseUrl, props, defaultTimeout);
	}

	/**
	 * Adds neither cookies nor a Connection header; the timeout is passed to
	 * HttpAsyncClientExecutor along with the request. A malformed URL throws before the try.
	 */
	private Future<HttpResponse> httpAsyncClientExecutor(String baseUrl, Map<String, String> props, int timeout)
			throws URISyntaxException {
		long start = System.currentTimeMillis();

		Map<String, Object> threadParams = (Map<String, Object>) ThreadLocalKey.threadParamsMap.get();
		String userInfo = MapUtils.getString(threadParams, "loginInfo", "");
		HttpGet getRequest = new HttpGet(buildUri(baseUrl, props));
		LOGGER.info("[GET]BaseProxyService.httpAsyncClientExecutor() URI:{}", getRequest.getURI().toString());

		Future<HttpResponse> futureResponse = null;
		try {
			futureResponse = HttpAsyncClientExecutor.execute(getRequest, timeout);
		} catch (Exception e) {
            OUT_LOGGER.error("useTime:{}, timeout:{}, exception:{}, url:{}", System.currentTimeMillis() - start, timeout, e.getMessage(), baseUrl);
            ErrorInfo.builder().exception(e).addParam("user", userInfo).addParam("source", baseUrl).addParam("param", props + "")
					.addParam("useTime", System.currentTimeMillis() - start + "").addTag("outerAPI").build().error(ERROR_LOGGER);
		}

		return futureResponse;
	}
	
	/**
	 * 执行异步请求：post 内容
	 *
	 * @param baseUrl
	 * @param props
	 * @return
	 * @throws URISyntaxException
	 */
	Future<HttpResponse> httpAsyncPostClient(String baseUrl, Object props, int timeout) throws URISyntaxException {
		return httpAsyncPostClientExecutor(baseUrl, props, timeout);
	}

	/**
	 * 执行异步请求：post 内容
	 * 
	 * @param baseUrl
	 * @param props
	 * @return
	 * @throws URISyntaxException
	 */
	Future<HttpResponse> httpAsyncPostClient(String baseUrl, Object props) throws URISyntaxException {
		return httpAsyncPostClientExecutor(baseUrl, props, defaultTimeout);
	}
	
	/**
	 * Serializes props with default Gson naming, unlike asyncPostContentToUrl, and sends them as a
	 * UTF-8 JSON body; the result is null if submission fails.
	 */
	private Future<HttpResponse> httpAsyncPostClientExecutor(String baseUrl, Object props, int timeout)
			throws URISyntaxException {
		long start = System.currentTimeMillis();

		Map<String, Object> threadParams = (Map<String, Object>) ThreadLocalKey.threadParamsMap.get();
		String userInfo = MapUtils.getString(threadParams, "loginInfo", "");
		HttpPost postRequest = new HttpPost(baseUrl);
		Gson gson = new Gson();
		String propsJson = gson.toJson(props);
		
		postRequest.addHeader("Content-Type", "application/json");
		StringEntity entity = new StringEntity(propsJson, Charset.forName("UTF-8"));
		entity.setContentType("application/json");
		postRequest.setEntity(entity);
		LOGGER.info("[POST]BaseProxyService.httpAsyncPostClientExecutor() URI:{} props:{}", postRequest.getURI().toString(), propsJson);
		
		Future<HttpResponse> futureResponse = null;
		try {
			futureResponse = HttpAsyncClientExecutor.execute(postRequest, timeout);
		} catch (Exception e) {
            OUT_LOGGER.error("useTime:{}, timeout:{}, exception:{}, url:{}", System.currentTimeMillis() - start, timeout, e.getMessage(), baseUrl);
            ErrorInfo.builder().exception(e).addParam("user", userInfo).addParam("source", baseUrl).addParam("param", propsJson)
					.addParam("useTime", System.currentTimeMillis() - start + "").addTag("outerAPI").build().error(ERROR_LOGGER);
		}

		return futureResponse;
	}
	
	/**
	 * 执行异步请求：post 表单内容
	 *
	 * @param baseUrl
	 * @param props
	 * @return
	 * @throws URISyntaxException
	 */
	Future<HttpResponse> httpAsyncPostFormClient(String baseUrl, Map<String, Object> props, int timeout) throws URISyntaxException {
		return httpAsyncPostFormClientExecutor(baseUrl, props, timeout);
	}

	/**
	 * 执行异步请求：post 表单内容
	 * 
	 * @param baseUrl
	 * @param props
	 * @return
	 * @throws URISyntaxException
	 */
	Future<HttpResponse> httpAsyncPostFormClient(String baseUrl, Map<String, Object> props) throws URISyntaxException {
		return httpAsyncPostFormClientExecutor(baseUrl, props, defaultTimeout);
	}
	
	/**
	 * props must be non-null with non-null values, because the map is walked and each value's
	 * toString() is called outside the try. Values are form-encoded, so {"a": 1, "b": "x y"} is
	 * sent as a=1&b=x+y.
	 */
	private Future<HttpResponse> httpAsyncPostFormClientExecutor(String baseUrl, Map<String, Object> props, int timeout)
			throws URISyntaxException {
		long start = System.currentTimeMillis();

		Map<String, Object> threadParams = (Map<String, Object>) ThreadLocalKey.threadParamsMap.get();
		String userInfo = MapUtils.getString(threadParams, "loginInfo", "");
		
		HttpPost postRequest = new HttpPost(baseUrl);
		
		postRequest.addHeader("Content-Type", "application/x-www-form-urlencoded");
		
		List<NameValuePair> nvps = new ArrayList <NameValuePair>();
		for (Map.Entry<String, Object> entry : props.entrySet()) {
			nvps.add(new BasicNameValuePair(entry.getKey(), entry.getValue().toString()));
		}
		HttpEntity reqEntity = new UrlEncodedFormEntity(nvps, Consts.UTF_8);;
		postRequest.setEntity(reqEntity);
		
		Future<HttpResponse> futureResponse = null;
		try {
			futureResponse = HttpAsyncClientExecutor.execute(postRequest, timeout);
		} catch (Exception e) {
		    OUT_LOGGER.error("useTime:{}, timeout:{}, exception:{}, url:{}", System.currentTimeMillis() - start, timeout, e.getMessage(), baseUrl);
			// Converts props to JSON only for the error record; the request itself was sent
			// form-encoded.
			Gson gson = new Gson();
			String propsJson = gson.toJson(props);
			ErrorInfo.builder().exception(e).addParam("user", userInfo).addParam("source", baseUrl).addParam("param", propsJson)
					.addParam("useTime", System.currentTimeMillis() - start + "").addTag("outerAPI").build().error(ERROR_LOGGER);
		}

		return futureResponse;
	}
	
	/**
	 * 此方法是把已经含有?xxx的参数的uri再次拼接参数
	 * @param baseUrl
	 * @param props
	 * @return
     */
	String fectchContentFromUrlWithOutBuildUri(String baseUrl, Map<String, String> props) throws URISyntaxException {
		// Uses no cookies, the default timeout, and the header charset with a UTF-8 fallback.
		return fectchContentFromUrlWithOutBuildUri(baseUrl, props, null, defaultTimeout,null);
	}

	/**
	 * 直接拼接参数（不做编码）后发起 GET 请求
	 *
	 * @param baseUrl
	 * @param props
	 * @param cookies
	 * @return
	 * @throws URISyntaxException
	 */
	String fectchContentFromUrlWithOutBuildUri(String baseUrl, Map<String, String> props, Map<String, String> cookies, int timeout,
											   Charset charset) throws URISyntaxException {
		// Same flow as fectchContentFromUrl, except that packageGetUrl joins the parameters as raw
		// text. A value containing a space or another character not allowed in a URI makes HttpGet
		// throw IllegalArgumentException before the try.
		Preconditions.checkNotNull(baseUrl);
		String status = "false";
		//http开始的时间
		long start = System.currentTimeMillis();//毫秒

		Map<String, Object> threadParams = (Map<String, Object>) ThreadLocalKey.threadParamsMap.get();
		String userInfo = MapUtils.getString(threadParams, "loginInfo", "");
		HttpGet getRequest = new HttpGet(packageGetUrl(baseUrl, props));
		if (!keepalive) {
			getRequest.addHeader("Connection", "Close");
		}
		getRequest.setConfig(RequestConfig.custom().setSocketTimeout(timeout).setConnectTimeout(timeout)
				.setConnectionRequestTimeout(timeout).build());

		HttpClientContext context = initCookieContext(cookies);

		String body = null;
		String requestDateTime = date2str(new Date(), YMDHMS);
		long startTime = System.currentTimeMillis();
		try (CloseableHttpResponse response = httpclient.execute(getRequest, context)) {
			if (response != null) {
				int statusCode = response.getStatusLine().getStatusCode();
				if (statusCode != HttpStatus.SC_OK) {
					OUT_LOGGER.error("useTime:{}, timeout:{}, httpStatus:{}, url:{}", System.currentTimeMillis() - startTime, timeout, statusCode, baseUrl);
				}
				if (statusCode >= HttpStatus.SC_OK && statusCode < HttpStatus.SC_BAD_REQUEST) {
					body = toString(response.getEntity(), charset);
					status = "true";

					// Unlike fectchContentFromUrl, the result is recorded only on success here.
					recordResult(baseUrl, body, props);
				} else {
					try {
						ErrorInfo.builder().message("httpClient Query ERROR!").addParam("user", userInfo).addParam("source", baseUrl)
								.addParam("param", props + "").addParam("httpStatus", statusCode + "").addParam("useTime", System.currentTimeMillis() - start + "").addParam("cookies", cookies+"")
								.addTag("outerAPI").build().errorFull(ERROR_LOGGER);
					} catch(Exception e) {
						ERROR_LOGGER.error(e.getMessage(), e);
					}
				}

			}
		} catch (Exception e) {
            OUT_LOGGER.error("useTime:{}, timeout:{}, exception:{}, url:{}", System.currentTimeMillis() - startTime, timeout, e.getMessage(), baseUrl);
            ErrorInfo.builder()
					.exception(e)
					.addParam("user", userInfo)
					.addParam("source", baseUrl)
					.addParam("param", props + "")
					.addParam("useTime",System.currentTimeMillis() - start + "")
					.addTag("outerAPI").build().error(ERROR_LOGGER);
		} finally {
			getRequest.releaseConnection();
		}
		if (LOGGER.isInfoEnabled()) {
			LOGGER.info("HttpRequestInfo {} Usetime {} Prams {}", getRequest.getURI(),
					System.currentTimeMillis() - start, props);
		}

		LOGGER_API.info(LOG_INFO, filterUrlForLog(baseUrl),localIp,System.currentTimeMillis() - start ,status,requestDateTime);

		return body;
	}

	private static String packageGetUrl(String url, Map<String, String> params) {
		String paramsUrl = "";
		for (Map.Entry<String,String> entry : params.entrySet()) {
			if (url.indexOf("?") == -1 && paramsUrl.isEmpty()) {
				paramsUrl = "?" + entry.getKey() + "=" + entry.getValue();
			} else {
				paramsUrl = paramsUrl + "&" + entry.getKey() + "=" + entry.getValue();
			}
		}
		return url +paramsUrl;
	}

	/**
	 * Does nothing unless the thread map exists and is not empty. With printOuterResultData "1",
	 * the result is stored under its URL in the per-thread result map, so a second call to the
	 * same URL replaces the first; that map must already exist for the thread. With the Zookeeper
	 * switch "true" and a non-null request, the URL, result and request are logged as JSON.
	 */
	protected void recordResult(String url, Object result, Object request) {
        if(ThreadLocalKey.threadParamsMap != null && ThreadLocalKey.threadParamsMap.get() != null
                && ((Map) ThreadLocalKey.threadParamsMap.get()).size() != 0) {
            Object needRecord = ((Map) ThreadLocalKey.threadParamsMap.get()).get("printOuterResultData");
            if ("1".equals(needRecord)) {
                ((Map) ThreadLocalKey.threadOuterResultMap.get()).put(url, result);
            }

            if ("true".equals(outerAsyncConfig.get("needRecordOuterResult")) && null != request) {
                LOGGER.info(url + "\n" + gson.toJson(result) + "\n" + gson.toJson(request));
            }
        }
	}

	/***
	 * 带重试功能的实现，只对get方法
	 *
	 * @param baseUrl
	 * @param props
	 * @param retryTimes
	 * @return
	 */
	public HttpResponse httpAsyncClientExecutorWithRetry(final String baseUrl, final Map<String, String> props,
                                                         int retryTimes) {
		// Makes up to retryTimes attempts, one after another, waiting on each Future with no delay
		// between them, and returns at the first 200. Otherwise it returns the last response
		// received, or null; retryTimes 0 makes no request. With 3 tries giving 500, then an
		// exception, then 500 again, the last 500 is returned.
		HttpResponse ret = null;
		while(retryTimes > 0) {

			try {
				Future<HttpResponse> future = httpAsyncClientExecutor(baseUrl, props, defaultTimeout);
				// A null Future from a failed submission throws here and is counted as a failed
				// attempt in the catch below.
				ret = future.get();
                if(ret.getStatusLine().getStatusCode() == HttpStatus.SC_OK){
					// Buffering keeps the body in memory, so it can be read by the print below and
					// then read again by the caller.
					ret.setEntity(new BufferedHttpEntity(ret.getEntity()));
					System.out.println(EntityUtils.toString(ret.getEntity()));
                    return ret;
                }
			} catch (Exception e) {
			    ErrorInfo.builder().exception(e)
                        .addParam("source", baseUrl)
                        .addParam("param", gson.toJson(props))
                        .addTag("outerAPI").build().error(LOGGER);
            }
			retryTimes--;
		}
		return ret;
	}

	public HttpResponse httpAsyncPostClientExecutorWithRetry(final String baseUrl, final Object props,
															 int retryTimes) {
		// Same loop as the GET retry, but a 200 response is returned without buffering, so its
		// body can be read only once.
		HttpResponse ret = null;
		while(retryTimes > 0) {

			try {
				Future<HttpResponse> future = httpAsyncPostClientExecutor(baseUrl, props, defaultTimeout);
				ret = future.get();
				if(ret.getStatusLine().getStatusCode() == HttpStatus.SC_OK){
					return ret;
				}
			} catch (Exception e) {
                // Logged to LOGGER instead of ERROR_LOGGER, and without the user from the thread
                // map.
                ErrorInfo.builder().exception(e)
                        .addParam("source", baseUrl)
                        .addParam("param", gson.toJson(props))
                        .addTag("outerAPI").build().error(LOGGER);
			}
			retryTimes--;
		}
		return ret;
	}

}
