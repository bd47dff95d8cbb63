-- Seed data: clock settings, clock rules and coupons, activity coupon settings,
-- one questionnaire activity, new-customer coupon activities.

-- Clock settings: key_name = the clock constants of RedisCacheKey; money as decimal text,
-- times as 'yyyy-MM-dd HH:mm:ss', limits as integer text.
INSERT INTO tb_clock_value_config (key_name, key_value, key_desc) VALUES ('CLOCK_RULE', '每天早起打卡得库龄钱，好友帮挖得更多，库龄钱可兑换优惠券', '活动规则');
INSERT INTO tb_clock_value_config (key_name, key_value, key_desc) VALUES ('CLOCK_PAGE_BACK_IMG_URL', 'https://img.example.com/mina/clock/page_bg.png', '打卡页背景图');
INSERT INTO tb_clock_value_config (key_name, key_value, key_desc) VALUES ('SHARE_BACK_IMG_URL', 'https://img.example.com/mina/clock/share_bg.png', '分享背景图');
INSERT INTO tb_clock_value_config (key_name, key_value, key_desc) VALUES ('SHARE_DOC', '快来帮我挖库龄钱吧！', '分享文案');
INSERT INTO tb_clock_value_config (key_name, key_value, key_desc) VALUES ('MY_PAGE_CLOCK_BANNER_IMG_URL', 'https://img.example.com/mina/clock/my_banner.png', '我的页面闹钟banner图');
INSERT INTO tb_clock_value_config (key_name, key_value, key_desc) VALUES ('FRIST_CLOCK_REWARD_MONEY', '1.00', '首次打卡奖励金额');
INSERT INTO tb_clock_value_config (key_name, key_value, key_desc) VALUES ('CLOCK_REWARD_MONEY', '0.50', '每日打卡奖励金额');
INSERT INTO tb_clock_value_config (key_name, key_value, key_desc) VALUES ('FRIEND_HELP_CLOCK_REWARD_MONEY', '0.20', '好友帮挖时自己得到的金额');
INSERT INTO tb_clock_value_config (key_name, key_value, key_desc) VALUES ('HELP_FRIEND_CLOCK_REWARD_MONEY', '0.10', '帮好友挖时自己得到的金额');
INSERT INTO tb_clock_value_config (key_name, key_value, key_desc) VALUES ('EXCHANGE_END_ALERT_INFO', '兑换即将结束，请尽快使用库龄钱兑换优惠券', '兑换结束提示');
INSERT INTO tb_clock_value_config (key_name, key_value, key_desc) VALUES ('ACTIVITY_START_TIME', '2020-01-01 00:00:00', '活动开始时间');
INSERT INTO tb_clock_value_config (key_name, key_value, key_desc) VALUES ('ACTIVITY_END_TIME', '2099-12-31 23:59:59', '活动结束时间');
INSERT INTO tb_clock_value_config (key_name, key_value, key_desc) VALUES ('CLOCK_BANNER', 'https://img.example.com/mina/clock/banner.png', '闹钟入口banner图');
INSERT INTO tb_clock_value_config (key_name, key_value, key_desc) VALUES ('ACTIVITY_EXCHANGE_END_TIME', '2099-12-31 23:59:59', '兑换截止时间');
INSERT INTO tb_clock_value_config (key_name, key_value, key_desc) VALUES ('EXCHANGE_UPPER_LIMIT_A_PERSON_EVERYDAY', '3', '每人每天最多兑换次数');
INSERT INTO tb_clock_value_config (key_name, key_value, key_desc) VALUES ('NOTIFY_PERSON', '你的好友帮你挖到了库龄钱，快去看看吧', '好友帮挖通知文案');

INSERT INTO tb_clock_rule (order_num, sub_order_num, rule_desc) VALUES (1, 1, '每天打卡一次可得库龄钱，首次打卡奖励更多');
INSERT INTO tb_clock_rule (order_num, sub_order_num, rule_desc) VALUES (1, 2, '每天最多16位好友帮你挖库龄钱，每位好友每天一次');
INSERT INTO tb_clock_rule (order_num, sub_order_num, rule_desc) VALUES (2, 1, '库龄钱可在兑换截止前兑换优惠券，每人每天限兑3次');

INSERT INTO tb_clock_coupon (apply_id, start_date, end_date, exchange_money, max_day_quantity, redirect_url, note) VALUES (90001, '2020-01-01 00:00:00', '2099-12-31 23:59:59', 1.00, 100, 'https://m.example.com/coupon/90001', '满50减5');
INSERT INTO tb_clock_coupon (apply_id, start_date, end_date, exchange_money, max_day_quantity, redirect_url, note) VALUES (90002, '2020-01-01 00:00:00', '2099-12-31 23:59:59', 2.00, 50, 'https://m.example.com/coupon/90002', '满100减15');

-- activity_type: 1 questionnaire activity (tb_activity), 2 swell exchange.
INSERT INTO tb_activity_coupon_config (apply_id, start_date, end_date, exchange_money, max_day_quantity, activity_type, note) VALUES (90011, '2020-01-01 00:00:00', '2099-12-31 23:59:59', 0.00, 1000, 1, '答题活动奖励券');
INSERT INTO tb_activity_coupon_config (apply_id, start_date, end_date, exchange_money, max_day_quantity, activity_type, note) VALUES (90031, '2020-01-01 00:00:00', '2099-12-31 23:59:59', 1.00, 100, 2, '分享金兑换 满50减5');
INSERT INTO tb_activity_coupon_config (apply_id, start_date, end_date, exchange_money, max_day_quantity, activity_type, note) VALUES (90032, '2020-01-01 00:00:00', '2099-12-31 23:59:59', 3.00, 50, 2, '分享金兑换 满100减20');

-- One questionnaire activity; sequence_id carries the coupon apply id of its reward.
INSERT INTO tb_activity (activity_id, activity_type, sequence_id, title, description, subject_title, img_url, begin_date, end_date, subject_num, result_num) VALUES (3001, 1, 90011, '读书人格测试', '回答3道题，测测你是哪类读书人', '读书习惯小调查', 'https://img.example.com/mina/activity/3001.png', '2020-01-01 00:00:00', '2099-12-31 23:59:59', 3, 3);
INSERT INTO tb_activity_subject (activity_id, subject_id, subject_name, subject_desc, question, score, answer) VALUES (3001, 1, '第1题', '你一个月读几本书？', '[{"option":"A","content":"不到1本"},{"option":"B","content":"1到3本"},{"option":"C","content":"3本以上"}]', 10, 'C');
INSERT INTO tb_activity_subject (activity_id, subject_id, subject_name, subject_desc, question, score, answer) VALUES (3001, 2, '第2题', '你更喜欢哪种书？', '[{"option":"A","content":"小说"},{"option":"B","content":"历史"},{"option":"C","content":"科普"}]', 10, 'B');
INSERT INTO tb_activity_subject (activity_id, subject_id, subject_name, subject_desc, question, score, answer) VALUES (3001, 3, '第3题', '你常在什么时候读书？', '[{"option":"A","content":"通勤路上"},{"option":"B","content":"睡前"},{"option":"C","content":"周末"}]', 10, 'B');
INSERT INTO tb_activity_result (activity_id, result_id, result_type, score_level, result_desc) VALUES (3001, 1, 1, 0, '轻度读者：读书是偶尔的消遣');
INSERT INTO tb_activity_result (activity_id, result_id, result_type, score_level, result_desc) VALUES (3001, 2, 2, 10, '进阶读者：读书已是你的习惯');
INSERT INTO tb_activity_result (activity_id, result_id, result_type, score_level, result_desc) VALUES (3001, 3, 3, 30, '资深书虫：书是你的好朋友');

-- New-customer coupon activities: 5001 is in effect; 5002 ended in 2019.
INSERT INTO tb_new_cust_coupon_activity (activity_id, coupon_id, coupon_pop_new_word, coupon_pop_new_bgimage, coupon_pop_new_icon, rule_word, rule_bgimage, verification_new_word, verification_new_bgimage, verification_old_word, verification_old_bgimage, share_word, share_bgimage, share_success_word, share_success_bgimage, activity_start_date, activity_end_date, is_validate_mobilephone, share_success_button, share_success_link, banner) VALUES (5001, '90021', '新人专享优惠券', 'https://img.example.com/mina/newcust/pop_bg.png', 'https://img.example.com/mina/newcust/pop_icon.png', '新用户验证手机号即可领取新人券，每人限领一次', 'https://img.example.com/mina/newcust/rule_bg.png', '领取成功，新人券已放入账户', 'https://img.example.com/mina/newcust/new_bg.png', '你已是老用户，去看看其他活动吧', 'https://img.example.com/mina/newcust/old_bg.png', '新人券免费领', 'https://img.example.com/mina/newcust/share_bg.png', '分享成功', 'https://img.example.com/mina/newcust/share_ok_bg.png', '2020-01-01 00:00:00', '2099-12-31 23:59:59', 1, '去逛逛', 'https://m.example.com/', 'https://img.example.com/mina/newcust/banner.png');
INSERT INTO tb_new_cust_coupon_activity (activity_id, coupon_id, coupon_pop_new_word, rule_word, activity_start_date, activity_end_date, is_validate_mobilephone) VALUES (5002, '90022', '新人专享优惠券（往期）', '往期活动', '2019-01-01 00:00:00', '2019-12-31 23:59:59', 1);

-- quiz match, content settings, red activity, low-price market.

INSERT INTO tb_qmatch_info (id, rule, buy_earn_img, share_img, share_word, participant_num, greetings, banner_bg_image, index_share_word)
VALUES (1, '每局5题，答对得分，用时越短得分越高，总分高者获胜。', 'https://img.example.com/qmatch/buy_earn.png', 'https://img.example.com/qmatch/share.png', '来夺书戏院和我PK答题吧！', 0, '欢迎来到夺书戏院', 'https://img.example.com/qmatch/banner_bg.png', '我在夺书戏院等你来战');

INSERT INTO tb_qmatch_question_scope (id, scope_name, buy_direct) VALUES (1, '文学', 'https://m.example.com/cat/literature');
INSERT INTO tb_qmatch_question_scope (id, scope_name, buy_direct) VALUES (2, '历史', 'https://m.example.com/cat/history');
INSERT INTO tb_qmatch_question_scope (id, scope_name, buy_direct) VALUES (3, '科普', 'https://m.example.com/cat/science');

INSERT INTO tb_qmatch_questions (id, scope_id, question, selections, answer) VALUES (1, 1, '《呐喊》的作者是谁？', '["鲁迅","老舍","巴金","茅盾"]', '鲁迅');
INSERT INTO tb_qmatch_questions (id, scope_id, question, selections, answer) VALUES (2, 1, '《红楼梦》的作者是谁？', '["吴承恩","曹雪芹","施耐庵","罗贯中"]', '曹雪芹');
INSERT INTO tb_qmatch_questions (id, scope_id, question, selections, answer) VALUES (3, 1, '《骆驼祥子》的作者是谁？', '["沈从文","老舍","钱钟书","冰心"]', '老舍');
INSERT INTO tb_qmatch_questions (id, scope_id, question, selections, answer) VALUES (4, 1, '《百年孤独》的作者是哪国人？', '["墨西哥","阿根廷","哥伦比亚","智利"]', '哥伦比亚');
INSERT INTO tb_qmatch_questions (id, scope_id, question, selections, answer) VALUES (5, 2, '秦朝的第一位皇帝是谁？', '["秦始皇","汉武帝","唐太宗","秦二世"]', '秦始皇');
INSERT INTO tb_qmatch_questions (id, scope_id, question, selections, answer) VALUES (6, 2, '《史记》的作者是谁？', '["班固","司马迁","司马光","陈寿"]', '司马迁');
INSERT INTO tb_qmatch_questions (id, scope_id, question, selections, answer) VALUES (7, 2, '唐朝的都城是哪里？', '["洛阳","开封","长安","南京"]', '长安');
INSERT INTO tb_qmatch_questions (id, scope_id, question, selections, answer) VALUES (8, 2, '郑和下西洋发生在哪个朝代？', '["宋朝","元朝","明朝","清朝"]', '明朝');
INSERT INTO tb_qmatch_questions (id, scope_id, question, selections, answer) VALUES (9, 3, '水在标准大气压下的沸点是多少摄氏度？', '["90","100","110","120"]', '100');
INSERT INTO tb_qmatch_questions (id, scope_id, question, selections, answer) VALUES (10, 3, '太阳系中最大的行星是哪颗？', '["地球","土星","木星","海王星"]', '木星');
INSERT INTO tb_qmatch_questions (id, scope_id, question, selections, answer) VALUES (11, 3, '光合作用释放的气体是什么？', '["氧气","氮气","二氧化碳","氢气"]', '氧气');
INSERT INTO tb_qmatch_questions (id, scope_id, question, selections, answer) VALUES (12, 3, '《时间简史》的作者是谁？', '["爱因斯坦","霍金","牛顿","居里夫人"]', '霍金');

INSERT INTO tb_qmatch_robots (id, nickname, head_img, level, star) VALUES (1, '书虫小明', 'https://img.example.com/qmatch/robot1.png', 1, 2);
INSERT INTO tb_qmatch_robots (id, nickname, head_img, level, star) VALUES (2, '爱读书的猫', 'https://img.example.com/qmatch/robot2.png', 2, 1);
INSERT INTO tb_qmatch_robots (id, nickname, head_img, level, star) VALUES (3, '历史迷', 'https://img.example.com/qmatch/robot3.png', 2, 3);
INSERT INTO tb_qmatch_robots (id, nickname, head_img, level, star) VALUES (4, '科学少年', 'https://img.example.com/qmatch/robot4.png', 3, 1);
INSERT INTO tb_qmatch_robots (id, nickname, head_img, level, star) VALUES (5, '夜读人', 'https://img.example.com/qmatch/robot5.png', 1, 3);

INSERT INTO tb_banner_config (group_type, sort_num, banner_desc, banner_img, banner_link, start_time, end_time) VALUES (1, 1, '新书推荐', 'https://img.example.com/banner/new_books.png', 'https://m.example.com/new_books', '2020-01-01 00:00:00', '2099-12-31 23:59:59');
INSERT INTO tb_banner_config (group_type, sort_num, banner_desc, banner_img, banner_link, start_time, end_time) VALUES (1, 2, '童书专场', 'https://img.example.com/banner/children.png', 'https://m.example.com/children', '2020-01-01 00:00:00', '2099-12-31 23:59:59');
INSERT INTO tb_banner_config (group_type, sort_num, banner_desc, banner_img, banner_link, start_time, end_time) VALUES (1, 3, '特价精选', 'https://img.example.com/banner/low_price.png', 'https://m.example.com/low_price', '2020-01-01 00:00:00', '2099-12-31 23:59:59');

INSERT INTO tb_low_price_market_cat (cat_id, cat_name, cat_path, sort_num) VALUES (4001, '小说', '01.03.00.00.00.00', 1);
INSERT INTO tb_low_price_market_cat (cat_id, cat_name, cat_path, sort_num) VALUES (4002, '童书', '01.41.00.00.00.00', 2);
INSERT INTO tb_low_price_market_cat (cat_id, cat_name, cat_path, sort_num) VALUES (4003, '历史', '01.36.00.00.00.00', 3);
INSERT INTO tb_low_price_market_cat (cat_id, cat_name, cat_path, sort_num) VALUES (4004, '科普读物', '01.52.00.00.00.00', 4);

INSERT INTO tb_index_pop_rule_config (pop_id, pop_name, pop_start_date, pop_end_date, pop_rule, pop_image, page_name, page_url, status)
VALUES (1001, '首页捡漏弹窗', '2020-01-01 00:00:00', '2099-12-31 23:59:59', 1, 'https://img.example.com/pop/index_pop.png', '特价精选', 'https://m.example.com/low_price', 1);

INSERT INTO tb_product_config (product_id) VALUES (23000001);
INSERT INTO tb_product_config (product_id) VALUES (23000002);

INSERT INTO tb_red_activity (activity_id, activity_name, activity_icon, activity_linkurl, pop_desc, exceed_limit_desc, open_desc, background_url, activity_rule, success_desc, success_go_linkurl, success_use_linkurl, people_limit, activity_timeout, remind_timeout, open_times_limit, applyid_list, success_msg_linkurl, activity_start_date, activity_end_date, pop_background_url, pop_btn_img_url, open_background_url, open_btn_img_url, share_img_url, activate_time, switch_type, process_status, market_applyid_list, coupon_type)
VALUES (1, '拆红包得优惠券', 'https://img.example.com/red/icon.png', 'https://m.example.com/red', '邀请好友一起拆红包', '今日拆红包次数已用完', '好友帮你拆开了红包', 'https://img.example.com/red/bg.png', '邀请3位好友帮拆即可获得优惠券', '恭喜获得优惠券', 'https://m.example.com/red/go', 'https://m.example.com/red/use', 3, 86400, 3600, 5, '30001,30002', 'https://m.example.com/red/msg', '2020-01-01 00:00:00', '2099-12-31 23:59:59', 'https://img.example.com/red/pop_bg.png', 'https://img.example.com/red/pop_btn.png', 'https://img.example.com/red/open_bg.png', 'https://img.example.com/red/open_btn.png', 'https://img.example.com/red/share.png', '2020-01-01 00:00:00', 1, 1, '30003', 1);

INSERT INTO tb_red_activity_promotion (promotion_id, background_url) VALUES ('20001', 'https://img.example.com/red/promotion_bg.png');

INSERT INTO tb_suspend_navigate_bar (bar_id, position, label, label_url, icon_url) VALUES (1, 1, '首页', 'https://m.example.com/', 'https://img.example.com/bar/home.png');
INSERT INTO tb_suspend_navigate_bar (bar_id, position, label, label_url, icon_url) VALUES (1, 2, '分类', 'https://m.example.com/category', 'https://img.example.com/bar/category.png');
INSERT INTO tb_suspend_navigate_bar (bar_id, position, label, label_url, icon_url) VALUES (1, 3, '购物车', 'https://m.example.com/cart', 'https://img.example.com/bar/cart.png');
INSERT INTO tb_suspend_navigate_bar (bar_id, position, label, label_url, icon_url) VALUES (1, 4, '我的', 'https://m.example.com/my', 'https://img.example.com/bar/my.png');
