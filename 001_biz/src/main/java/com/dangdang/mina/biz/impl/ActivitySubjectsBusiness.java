/*
 * Runs a scored questionnaire for one customer. It lists an activity's subjects, scores the
 * recorded answers into a result, finds the activity running now, and binds the activity's coupon.
 * activityBean and subjects build their data from the database services and keep it in Redis
 * through cached, so the public methods read activity, subjects, score levels and results from
 * that cache. getActivityCoupon goes ahead only after getActivityResult has marked the customer's
 * row finished, and it sets the row's coupon flag once the bind succeeds.
 */
package com.dangdang.mina.biz.impl;

import com.dangdang.mina.biz.IActivitySubjectsBusiness;
import com.dangdang.mina.biz.bean.activity.ActivityAnswerBean;
import com.dangdang.mina.biz.bean.activity.ActivityBean;
import com.dangdang.mina.biz.bean.activity.ActivityResultBean;
import com.dangdang.mina.biz.bean.activity.ActivityScoreLevelBean;
import com.dangdang.mina.biz.bean.activity.ActivitySubjectBean;
import com.dangdang.mina.biz.bean.activity.ActivityUserBean;
import com.dangdang.mina.common.GsonWrapper;
import com.dangdang.mina.common.RedisCacheKey;
import com.dangdang.mina.controller.response.activity.ActivityInfo;
import com.dangdang.mina.controller.response.activity.ActivityResultDesc;
import com.dangdang.mina.controller.response.activity.ActivitySubjectsQuestion;
import com.dangdang.mina.controller.response.base.ResponseContent;
import com.dangdang.mina.db.entity.TbActivity;
import com.dangdang.mina.db.entity.TbActivityResult;
import com.dangdang.mina.db.entity.TbActivitySubject;
import com.dangdang.mina.db.entity.TbActivityUserResult;
import com.dangdang.mina.db.service.IActivityResultService;
import com.dangdang.mina.db.service.IActivityService;
import com.dangdang.mina.db.service.IActivitySubjectService;
import com.dangdang.mina.db.service.IActivityUserResultService;
import com.dangdang.mina.outer.service.ICouponInfoProxyService;
import com.dangdang.mina.outer.service.cache.ICache;
import com.dangdang.mina.outer.service.entity.CouponBind;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;

/**
 * 活动题目: a scored questionnaire with a coupon reward. activityCode is the activity id. The activity,
 * its subjects and results are cached in Redis; the customer's row (tb_activity_user_result) is read
 * fresh. Its subject_answers holds the chosen options in subject order, comma separated ("C,B,A");
 * no call here records them.
 */
@Service
public class ActivitySubjectsBusiness implements IActivitySubjectsBusiness {

    private static final String CODE_NOT_EXIST = "ActivityNotExists";
    private static final String CODE_NOT_FINISHED = "ActivityNotFinished";
    private static final String CODE_COUPON_TAKEN = "CouponAlreadyTaken";
    private static final String CODE_INVOKE_OUT_API_ERROR = "InvokeOutApiError";
    /**
     * Lifetime in seconds, ten minutes, both for cached entries and for the coupon lock key.
     */
    private static final int CACHE_SECONDS = 600;
    /** 礼券发放来源, as in the bind example of CouponInfoProxyService. */
    private static final int SEND_SOURCE = 76;
    /**
     * Flag value for isFinish and isCoupon. It is held as an Integer, so YES.equals(...) gives
     * false on a null column instead of throwing.
     */
    private static final Integer YES = 1;

    @Autowired
    private IActivityService activityService;
    @Autowired
    private IActivitySubjectService activitySubjectService;
    @Autowired
    private IActivityResultService activityResultService;
    @Autowired
    private IActivityUserResultService activityUserResultService;
    @Autowired
    private ICouponInfoProxyService couponInfoProxyService;
    /**
     * Used here only to build key strings; the values are read and written through redisTemplate.
     */
    @Autowired
    private ICache jedisPoolCache;
    @Autowired
    private RedisTemplate<String, Object> redisTemplate;

    @Override
    public ResponseContent getActivitySubjects(Long customerId, String activityCode, String platform, String terminal,
            String channel) {
        // A non-numeric activityCode makes Long.valueOf throw NumberFormatException.
        Long activityId = Long.valueOf(activityCode);
        ActivityBean activity = activityBean(activityId);
        if (activity == null) {
            return new ResponseContent(CODE_NOT_EXIST, "活动不存在", null);
        }
        // The subjects come from the same cache key that activityBean fills, so a warm cache
        // answers without touching the subject table.
        return new ResponseContent(ResponseContent.CODE_SUCCESS, null, subjects(activityId, activity.getSubjectNum()));
    }

    /**
     * The result the recorded answers reach: the highest score level not above their score (the lowest
     * level when they reach none). It is recorded on the customer's row, which finishes the questionnaire.
     */
    @Override
    public ResponseContent getActivityResult(Long customerId, String activityCode) {
        Long activityId = Long.valueOf(activityCode);
        ActivityBean activity = activityBean(activityId);
        if (activity == null) {
            return new ResponseContent(CODE_NOT_EXIST, "活动不存在", null);
        }
        // row is null for a customer who never answered; answers() turns that into an empty list,
        // which scores 0.
        TbActivityUserResult row = activityUserResultService.selectOneByMap(customerId, activityId);
        List<String> chosen = answers(row);
        int totalScore = 0;
        // Choices are paired with answers by position: the i-th chosen option earns the i-th
        // subject's score only when it equals that subject's answer. The loop stops at the shorter
        // list, so extra or missing choices add nothing. Example: chosen C,B,A against answers
        // C,A,A with scores 5,5,10 gives 5 + 10 = 15.
        for (int i = 0; i < chosen.size() && i < activity.getAnswers().size(); i++) {
            ActivityAnswerBean answer = activity.getAnswers().get(i);
            if (chosen.get(i).equals(answer.getAnswer())) {
                totalScore += answer.getScore();
            }
        }
        // Copied before sorting, so the activity bean's own list keeps its order.
        List<ActivityScoreLevelBean> levels = new ArrayList<ActivityScoreLevelBean>(activity.getScoreLevels());
        levels.sort(Comparator.comparing(ActivityScoreLevelBean::getScoreLevel));
        // Starting from the lowest level means a score below every threshold still gets a result.
        // The loop then keeps the last level whose threshold is <= totalScore, and in an ascending
        // list that is the highest reached. Example: levels 0, 10, 20 with score 15 pick 10.
        ActivityScoreLevelBean level = levels.get(0);
        for (ActivityScoreLevelBean each : levels) {
            if (each.getScoreLevel() <= totalScore) {
                level = each;
            }
        }
        Integer resultId = level.getResultId();
        // Only these five fields are set on the record passed to insert or update.
        TbActivityUserResult record = new TbActivityUserResult();
        record.setCustId(customerId);
        record.setActivityId(activityId);
        record.setTotalScore(totalScore);
        record.setResultId(resultId);
        record.setIsFinish(YES);
        // A repeated call takes the update branch and writes score and result again for the same
        // customer and activity.
        if (row == null) {
            activityUserResultService.insertOne(record);
        } else {
            activityUserResultService.updateByObject(record);
        }
        // Each result is cached under its own key, built from the activity id and the result id.
        TbActivityResult result = cached(jedisPoolCache.generateKey(activityId, RedisCacheKey.ACTIVITY_RESULT, resultId),
                () -> activityResultService.selectOneByMap(activityId, resultId));
        ActivityResultBean bean = new ActivityResultBean();
        BeanUtils.copyProperties(result, bean);
        ActivityResultDesc desc = new ActivityResultDesc();
        // The description is also nested in an ActivityResultDesc under resultDec, next to the
        // copied fields.
        desc.setResultDesc(result.getResultDesc());
        bean.setResultDec(desc);
        return new ResponseContent(ResponseContent.CODE_SUCCESS, null, bean);
    }

    /**
     * The activity whose dates hold now, with the customer's state in it.
     */
    @Override
    public ResponseContent getActivity(Long customerId) {
        // The whole activity list sits under one fixed key, so date changes show only after that
        // entry expires.
        List<TbActivity> activities = cached(RedisCacheKey.ACTIVITY_LIST, activityService::selectList);
        Date now = new Date();
        for (TbActivity activity : activities) {
            // Both bounds are inclusive: a now equal to beginDate or endDate counts as running.
            // The first running activity in list order is returned.
            if (!now.before(activity.getBeginDate()) && !now.after(activity.getEndDate())) {
                ActivityUserBean user = new ActivityUserBean();
                // Defaults for a customer with no row. When a row exists, copyProperties
                // overwrites them with the row's values of matching property names.
                user.setIsFinish(0);
                user.setIsCoupon(0);
                TbActivityUserResult row = activityUserResultService.selectOneByMap(customerId, activity.getActivityId());
                if (row != null) {
                    BeanUtils.copyProperties(row, user);
                    // subjectAnswers is set as a list split from the comma-separated column.
                    user.setSubjectAnswers(answers(row));
                }
                ActivityInfo info = new ActivityInfo();
                info.setActivityCode(String.valueOf(activity.getActivityId()));
                // Loaded through activityBean's own cache key, separate from the list entry.
                info.setActivity(activityBean(activity.getActivityId()));
                info.setUser(user);
                return new ResponseContent(ResponseContent.CODE_SUCCESS, null, info);
            }
        }
        return new ResponseContent(CODE_NOT_EXIST, "当前没有进行中的活动", null);
    }

    /**
     * Binds the activity's coupon (its sequenceId) once, after a finished questionnaire. A Redis key
     * keeps a second call out while the first is binding.
     */
    @Override
    public ResponseContent getActivityCoupon(Long customerId, String activityCode) {
        Long activityId = Long.valueOf(activityCode);
        ActivityBean activity = activityBean(activityId);
        if (activity == null) {
            return new ResponseContent(CODE_NOT_EXIST, "活动不存在", null);
        }
        TbActivityUserResult row = activityUserResultService.selectOneByMap(customerId, activityId);
        // isFinish is set only by getActivityResult, so the customer must fetch a result before
        // claiming the coupon.
        if (row == null || !YES.equals(row.getIsFinish())) {
            return new ResponseContent(CODE_NOT_FINISHED, "请先完成答题", null);
        }
        // One lock key per customer and activity.
        String lockKey = jedisPoolCache.generateKey(customerId, RedisCacheKey.ACTIVITY_COUPON, activityId);
        // Two guards apply. The stored isCoupon flag stops repeats after a successful bind.
        // setIfAbsent with a CACHE_SECONDS expiry lets only one of several concurrent calls
        // through, and a false or null reply counts as taken. After a success the key is left to
        // expire, so calls within ten minutes are refused by the key as well as by the flag.
        if (YES.equals(row.getIsCoupon())
                || !Boolean.TRUE.equals(redisTemplate.opsForValue().setIfAbsent(lockKey, YES, CACHE_SECONDS, TimeUnit.SECONDS))) {
            return new ResponseContent(CODE_COUPON_TAKEN, "优惠券已领取", null);
        }
        // The activity's sequenceId names the coupon to bind, and SEND_SOURCE is passed as the
        // issue source.
        CouponBind bind = couponInfoProxyService.bindCoupon(customerId, activity.getSequenceId(), SEND_SOURCE);
        if (bind == null || bind.getData() == null) {
            // On a failed bind the lock is removed, so the customer can retry at once instead of
            // waiting for expiry.
            redisTemplate.delete(lockKey);
            return new ResponseContent(CODE_INVOKE_OUT_API_ERROR, "优惠券发放失败", null);
        }
        // Only the coupon flag is set here, leaving score and result as recorded.
        TbActivityUserResult taken = new TbActivityUserResult();
        taken.setCustId(customerId);
        taken.setActivityId(activityId);
        taken.setIsCoupon(YES);
        activityUserResultService.updateByObject(taken);
        return new ResponseContent(ResponseContent.CODE_SUCCESS, null, bind.getData());
    }

    /** The activity with its subjects' answers and its score levels, or null. */
    private ActivityBean activityBean(Long activityId) {
        // A missing activity gives null, which cached does not store, so an unknown id goes to the
        // database on every call.
        return cached(jedisPoolCache.generateKey(activityId, RedisCacheKey.ACTIVITY, null), () -> {
            TbActivity activity = activityService.selectOneByActivityId(activityId);
            if (activity == null) {
                return null;
            }
            ActivityBean bean = new ActivityBean();
            BeanUtils.copyProperties(activity, bean);
            List<ActivityAnswerBean> answers = new ArrayList<ActivityAnswerBean>();
            // answers is built in the same order as subjects(), which getActivityResult relies on
            // when it pairs choices by index.
            for (ActivitySubjectBean subject : subjects(activityId, activity.getSubjectNum())) {
                ActivityAnswerBean answer = new ActivityAnswerBean();
                answer.setScore(subject.getScore());
                answer.setAnswer(subject.getAnswer());
                answers.add(answer);
            }
            bean.setAnswers(answers);
            List<ActivityScoreLevelBean> levels = new ArrayList<ActivityScoreLevelBean>();
            // Result ids are probed as 1..resultNum, and ids with no row are skipped. Each level
            // takes its matching properties, such as scoreLevel and resultId, from the result row.
            for (int resultId = 1; resultId <= activity.getResultNum(); resultId++) {
                TbActivityResult result = activityResultService.selectOneByMap(activityId, resultId);
                if (result != null) {
                    ActivityScoreLevelBean level = new ActivityScoreLevelBean();
                    BeanUtils.copyProperties(result, level);
                    levels.add(level);
                }
            }
            bean.setScoreLevels(levels);
            return bean;
        });
    }

    /** Subjects 1..subjectNum with their options. */
    private List<ActivitySubjectBean> subjects(Long activityId, Integer subjectNum) {
        // The key leaves out subjectNum, so once the entry is cached the same list is returned
        // whatever subjectNum a later caller passes.
        return cached(jedisPoolCache.generateKey(activityId, RedisCacheKey.ACTIVITY_SUBJECT, null), () -> {
            List<ActivitySubjectBean> subjects = new ArrayList<ActivitySubjectBean>();
            // Subject ids are probed one by one from 1; a missing id is skipped and does not end
            // the loop.
            for (int subjectId = 1; subjectId <= subjectNum; subjectId++) {
                TbActivitySubject subject = activitySubjectService.selectOneByMap(activityId, subjectId);
                if (subject != null) {
                    ActivitySubjectBean bean = new ActivitySubjectBean();
                    BeanUtils.copyProperties(subject, bean);
                    // The question column holds JSON for a list of ActivitySubjectsQuestion,
                    // parsed with Gson.
                    bean.setQuestion(GsonWrapper.<List<ActivitySubjectsQuestion>>toBean(subject.getQuestion(),
                            new TypeToken<List<ActivitySubjectsQuestion>>() {}.getType()));
                    subjects.add(bean);
                }
            }
            return subjects;
        });
    }

    /**
     * A null row, a null column or an empty column all give an empty list. "C,B,A" splits to [C,
     * B, A], and Arrays.asList makes that list fixed-size.
     */
    private static List<String> answers(TbActivityUserResult row) {
        return row == null || row.getSubjectAnswers() == null || row.getSubjectAnswers().isEmpty()
                ? Collections.<String>emptyList() : Arrays.asList(row.getSubjectAnswers().split(","));
    }

    /** The value under the key, else the loader's, kept for CACHE_SECONDS when not null. */
    @SuppressWarnings("unchecked")
    private <T> T cached(String key, Supplier<T> loader) {
        // The unchecked cast assumes the key holds a T; a value of another type fails with
        // ClassCastException where the caller uses it.
        T value = (T) redisTemplate.opsForValue().get(key);
        if (value == null) {
            value = loader.get();
            if (value != null) {
                // Entries expire after CACHE_SECONDS; nothing here clears them earlier when the
                // tables change.
                redisTemplate.opsForValue().set(key, value, CACHE_SECONDS, TimeUnit.SECONDS);
            }
        }
        return value;
    }
}
