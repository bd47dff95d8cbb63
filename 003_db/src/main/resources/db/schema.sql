-- Schema: clock, swell, activity, coupon settings, new-customer coupon.
--
-- change_type codes of tb_clock_money_change_log and tb_swell_money_change_log (same codes in both):
--   1 = own clock-in / own money (first and daily clock-in reward, swell start money); friend_cust_id NULL
--   2 = a friend helped me: cust_id = the helped customer (gets the money), friend_cust_id = the helper
--   3 = my reward for helping a friend: cust_id = the helper, friend_cust_id = the helped customer
--   4 = exchange for a coupon (negative money)
-- Expired money keeps its change_type and gets is_expire = 1.

DROP TABLE IF EXISTS tb_clock_value_config;
CREATE TABLE tb_clock_value_config (
    key_name          VARCHAR(128) NOT NULL,
    key_value         TEXT,
    key_desc          VARCHAR(255),
    note              VARCHAR(255),
    create_time       DATETIME     NOT NULL DEFAULT CURRENT_TIMESTAMP,
    last_changed_time DATETIME     NOT NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    PRIMARY KEY (key_name)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS tb_clock_rule;
CREATE TABLE tb_clock_rule (
    id                BIGINT   NOT NULL AUTO_INCREMENT,
    order_num         INT,
    sub_order_num     INT,
    rule_desc         TEXT,
    note              VARCHAR(255),
    create_time       DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    last_changed_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS tb_clock_coupon;
CREATE TABLE tb_clock_coupon (
    id                 BIGINT        NOT NULL AUTO_INCREMENT,
    apply_id           BIGINT        NOT NULL,
    start_date         DATETIME      NOT NULL,
    end_date           DATETIME      NOT NULL,
    exchange_money     DECIMAL(10,2) NOT NULL,
    max_day_quantity   INT,
    redirect_url       VARCHAR(512),
    is_delete          TINYINT       NOT NULL DEFAULT 0,
    note               VARCHAR(255),
    create_time        DATETIME      NOT NULL DEFAULT CURRENT_TIMESTAMP,
    last_changed_time  DATETIME      NOT NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    PRIMARY KEY (id),
    KEY idx_apply_id (apply_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS tb_clock_exchange_log;
CREATE TABLE tb_clock_exchange_log (
    id                BIGINT        NOT NULL AUTO_INCREMENT,
    cust_id           BIGINT        NOT NULL,
    coupon_apply_id   BIGINT,
    exchange_money    DECIMAL(10,2),
    note              VARCHAR(255),
    create_time       DATETIME      NOT NULL DEFAULT CURRENT_TIMESTAMP,
    last_changed_time DATETIME      NOT NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    PRIMARY KEY (id),
    KEY idx_cust_time (cust_id, create_time),
    KEY idx_coupon_time (coupon_apply_id, create_time)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS tb_clock_money_change_log;
CREATE TABLE tb_clock_money_change_log (
    id                BIGINT        NOT NULL AUTO_INCREMENT,
    cust_id           BIGINT        NOT NULL,
    friend_cust_id    BIGINT,
    change_type       INT           NOT NULL COMMENT '1 own clock-in, 2 friend helped me, 3 I helped a friend, 4 exchange',
    money             DECIMAL(10,2) NOT NULL,
    note              VARCHAR(255),
    is_expire         TINYINT       NOT NULL DEFAULT 0,
    create_time       DATETIME      NOT NULL DEFAULT CURRENT_TIMESTAMP,
    last_changed_time DATETIME      NOT NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    PRIMARY KEY (id),
    KEY idx_cust_time (cust_id, create_time),
    KEY idx_friend_time (friend_cust_id, create_time)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS tb_swell_money_change_log;
CREATE TABLE tb_swell_money_change_log (
    id                BIGINT        NOT NULL AUTO_INCREMENT,
    cust_id           BIGINT        NOT NULL,
    friend_cust_id    BIGINT,
    change_type       INT           NOT NULL COMMENT '1 own/start money, 2 friend helped me, 3 I helped a friend, 4 exchange',
    money             DECIMAL(10,2) NOT NULL,
    is_expire         TINYINT       NOT NULL DEFAULT 0,
    note              VARCHAR(255),
    create_time       DATETIME      NOT NULL DEFAULT CURRENT_TIMESTAMP,
    last_changed_time DATETIME      NOT NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    PRIMARY KEY (id),
    KEY idx_cust_time (cust_id, create_time),
    KEY idx_friend_time (friend_cust_id, create_time)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS tb_swell_exchange_log;
CREATE TABLE tb_swell_exchange_log (
    id                BIGINT        NOT NULL AUTO_INCREMENT,
    cust_id           BIGINT        NOT NULL,
    coupon_apply_id   BIGINT        NOT NULL,
    exchange_money    DECIMAL(10,2),
    note              VARCHAR(255),
    create_time       DATETIME      NOT NULL DEFAULT CURRENT_TIMESTAMP,
    last_changed_time DATETIME      NOT NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    PRIMARY KEY (id),
    KEY idx_cust_coupon_time (cust_id, coupon_apply_id, create_time),
    KEY idx_coupon_time (coupon_apply_id, create_time)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS tb_activity_coupon_config;
CREATE TABLE tb_activity_coupon_config (
    id                BIGINT        NOT NULL AUTO_INCREMENT,
    apply_id          BIGINT        NOT NULL,
    start_date        DATETIME,
    end_date          DATETIME,
    exchange_money    DECIMAL(10,2),
    max_day_quantity  BIGINT,
    is_delete         TINYINT       NOT NULL DEFAULT 0,
    activity_type     INT           NOT NULL COMMENT '1 questionnaire activity (tb_activity), 2 swell exchange',
    note              VARCHAR(255),
    create_time       DATETIME      NOT NULL DEFAULT CURRENT_TIMESTAMP,
    last_changed_time DATETIME      NOT NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    PRIMARY KEY (id),
    KEY idx_apply_type (apply_id, activity_type)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS tb_activity;
CREATE TABLE tb_activity (
    id                BIGINT       NOT NULL AUTO_INCREMENT,
    activity_id       BIGINT       NOT NULL,
    activity_type     INT          COMMENT '1 questionnaire',
    sequence_id       INT,
    title             VARCHAR(255),
    description       TEXT,
    subject_title     VARCHAR(255),
    img_url           VARCHAR(512),
    begin_date        DATETIME,
    end_date          DATETIME,
    subject_num       INT,
    result_num        INT,
    is_delete         TINYINT      NOT NULL DEFAULT 0,
    create_date       DATETIME     NOT NULL DEFAULT CURRENT_TIMESTAMP,
    last_changed_date DATETIME     NOT NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    PRIMARY KEY (id),
    UNIQUE KEY uk_activity_id (activity_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS tb_activity_subject;
CREATE TABLE tb_activity_subject (
    id                BIGINT       NOT NULL AUTO_INCREMENT,
    activity_id       BIGINT       NOT NULL,
    subject_id        INT          NOT NULL,
    subject_name      VARCHAR(255),
    subject_desc      VARCHAR(255),
    question          TEXT,
    score             INT,
    answer            VARCHAR(255),
    is_delete         TINYINT      NOT NULL DEFAULT 0,
    create_date       DATETIME     NOT NULL DEFAULT CURRENT_TIMESTAMP,
    last_changed_date DATETIME     NOT NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    PRIMARY KEY (id),
    UNIQUE KEY uk_activity_subject (activity_id, subject_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS tb_activity_result;
CREATE TABLE tb_activity_result (
    id                BIGINT       NOT NULL AUTO_INCREMENT,
    activity_id       BIGINT       NOT NULL,
    result_id         INT          NOT NULL,
    result_type       INT,
    score_level       INT,
    result_desc       TEXT,
    is_delete         TINYINT      NOT NULL DEFAULT 0,
    create_date       DATETIME     NOT NULL DEFAULT CURRENT_TIMESTAMP,
    last_changed_date DATETIME     NOT NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    PRIMARY KEY (id),
    KEY idx_activity_result (activity_id, result_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS tb_activity_user_result;
CREATE TABLE tb_activity_user_result (
    id                BIGINT       NOT NULL AUTO_INCREMENT,
    cust_id           BIGINT       NOT NULL,
    activity_id       BIGINT       NOT NULL,
    subject_answers   TEXT,
    total_score       INT,
    result_id         INT,
    is_finish         TINYINT      NOT NULL DEFAULT 0,
    is_coupon         TINYINT      NOT NULL DEFAULT 0,
    is_delete         TINYINT      NOT NULL DEFAULT 0,
    create_date       DATETIME     NOT NULL DEFAULT CURRENT_TIMESTAMP,
    last_changed_date DATETIME     NOT NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    PRIMARY KEY (id),
    KEY idx_cust_activity (cust_id, activity_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS tb_new_cust_coupon_activity;
CREATE TABLE tb_new_cust_coupon_activity (
    id                        BIGINT       NOT NULL AUTO_INCREMENT,
    activity_id               BIGINT       NOT NULL,
    coupon_id                 VARCHAR(255),
    coupon_pop_new_word       VARCHAR(255),
    coupon_pop_new_bgimage    VARCHAR(512),
    coupon_pop_new_icon       VARCHAR(512),
    rule_word                 TEXT,
    rule_bgimage              VARCHAR(512),
    verification_new_word     VARCHAR(255),
    verification_new_bgimage  VARCHAR(512),
    verification_old_word     VARCHAR(255),
    verification_old_bgimage  VARCHAR(512),
    share_word                VARCHAR(255),
    share_bgimage             VARCHAR(512),
    share_success_word        VARCHAR(255),
    share_success_bgimage     VARCHAR(512),
    activity_start_date       DATETIME,
    activity_end_date         DATETIME,
    creation_date             DATETIME     NOT NULL DEFAULT CURRENT_TIMESTAMP,
    last_changed_date         DATETIME     NOT NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    is_delete                 TINYINT      NOT NULL DEFAULT 0,
    is_expire                 TINYINT      NOT NULL DEFAULT 0,
    is_validate_mobilephone   TINYINT      NOT NULL DEFAULT 0,
    share_success_button      VARCHAR(255),
    share_success_link        VARCHAR(512),
    banner                    VARCHAR(512),
    PRIMARY KEY (id),
    UNIQUE KEY uk_activity_id (activity_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS tb_new_cust_coupon_receive;
CREATE TABLE tb_new_cust_coupon_receive (
    id                BIGINT       NOT NULL AUTO_INCREMENT,
    cust_id           BIGINT       NOT NULL,
    activity_id       BIGINT       NOT NULL,
    apply_id          BIGINT,
    mobile_phone      VARCHAR(32),
    creation_date     DATETIME     NOT NULL DEFAULT CURRENT_TIMESTAMP,
    last_changed_date DATETIME     NOT NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    PRIMARY KEY (id),
    KEY idx_cust_activity (cust_id, activity_id),
    KEY idx_mobile_phone (mobile_phone)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- quiz match, content settings, footprint, book letter, red activity, low-price market.

-- 夺书戏院 (quiz match) settings: a single row
DROP TABLE IF EXISTS tb_qmatch_info;
CREATE TABLE tb_qmatch_info (
    id BIGINT NOT NULL AUTO_INCREMENT,
    rule TEXT,
    buy_earn_img VARCHAR(512),
    share_img VARCHAR(512),
    share_word VARCHAR(255),
    participant_num INT DEFAULT 0,
    greetings VARCHAR(255),
    banner_bg_image VARCHAR(512),
    index_share_word VARCHAR(255),
    PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- question-bank partitions (题库分区)
DROP TABLE IF EXISTS tb_qmatch_question_scope;
CREATE TABLE tb_qmatch_question_scope (
    id INT NOT NULL AUTO_INCREMENT,
    scope_name VARCHAR(255),
    buy_direct VARCHAR(512),
    PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- questions: ids kept contiguous 1..N (picked at random by id up to the count);
-- selections = JSON array of the option texts, answer = the text of the right option
DROP TABLE IF EXISTS tb_qmatch_questions;
CREATE TABLE tb_qmatch_questions (
    id INT NOT NULL AUTO_INCREMENT,
    scope_id INT,
    question TEXT,
    selections TEXT,
    answer VARCHAR(255),
    PRIMARY KEY (id),
    KEY idx_scope_id (scope_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- races: challenger_id NULL = waiting for a challenger
DROP TABLE IF EXISTS tb_qmatch_race;
CREATE TABLE tb_qmatch_race (
    id BIGINT NOT NULL AUTO_INCREMENT,
    initiator_id BIGINT,
    challenger_id BIGINT,
    start_time DATETIME,
    match_time DATETIME,
    end_time DATETIME,
    initiator_score INT,
    challenger_score INT,
    question_list TEXT,
    PRIMARY KEY (id),
    KEY idx_initiator_id (initiator_id),
    KEY idx_challenger_id (challenger_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- one row per race, round and player; round_score NULL = round not finished yet
DROP TABLE IF EXISTS tb_qmatch_race_detail;
CREATE TABLE tb_qmatch_race_detail (
    id BIGINT NOT NULL AUTO_INCREMENT,
    race_id BIGINT,
    round_id INT,
    question_id INT,
    cust_id BIGINT,
    start_time DATETIME,
    used_time INT,
    round_score INT,
    selection VARCHAR(255),
    answer VARCHAR(255),
    PRIMARY KEY (id),
    KEY idx_race_cust_round (race_id, cust_id, round_id),
    KEY idx_cust_id (cust_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS tb_qmatch_robots;
CREATE TABLE tb_qmatch_robots (
    id BIGINT NOT NULL AUTO_INCREMENT,
    nickname VARCHAR(255),
    head_img VARCHAR(512),
    level INT,
    star INT,
    PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- level and star are INT (UserRank reads them as int; TbQmatchUserInfo as String)
DROP TABLE IF EXISTS tb_qmatch_user_info;
CREATE TABLE tb_qmatch_user_info (
    id BIGINT NOT NULL AUTO_INCREMENT,
    cust_id BIGINT NOT NULL,
    level INT DEFAULT 0,
    star INT DEFAULT 0,
    coin INT DEFAULT 0,
    average_score INT DEFAULT 0,
    race_num INT DEFAULT 0,
    win_num INT DEFAULT 0,
    PRIMARY KEY (id),
    UNIQUE KEY uk_cust_id (cust_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- search-page banners
DROP TABLE IF EXISTS tb_banner_config;
CREATE TABLE tb_banner_config (
    id BIGINT NOT NULL AUTO_INCREMENT,
    group_type INT,
    sort_num INT,
    banner_desc VARCHAR(255),
    banner_img VARCHAR(512),
    banner_link VARCHAR(512),
    start_time DATETIME,
    end_time DATETIME,
    is_delete TINYINT NOT NULL DEFAULT 0,
    creation_date DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_changed_date DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- book letters (书信会员任务), looked up by order_id
DROP TABLE IF EXISTS tb_book_letters_task;
CREATE TABLE tb_book_letters_task (
    id BIGINT NOT NULL AUTO_INCREMENT,
    cust_id BIGINT,
    order_id BIGINT,
    order_no VARCHAR(64),
    platform VARCHAR(32),
    terminal VARCHAR(32),
    content TEXT,
    task_data TEXT,
    creation_date DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_changed_date DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    PRIMARY KEY (id),
    KEY idx_order_id (order_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- low-price market (特价精选) categories; no entity, read as maps
DROP TABLE IF EXISTS tb_low_price_market_cat;
CREATE TABLE tb_low_price_market_cat (
    id BIGINT NOT NULL AUTO_INCREMENT,
    cat_id BIGINT,
    cat_name VARCHAR(255),
    cat_path VARCHAR(255),
    sort_num INT,
    is_delete TINYINT NOT NULL DEFAULT 0,
    creation_date DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_changed_date DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- home-page pop rule; status 1 = enabled, 0 = disabled
DROP TABLE IF EXISTS tb_index_pop_rule_config;
CREATE TABLE tb_index_pop_rule_config (
    id BIGINT NOT NULL AUTO_INCREMENT,
    pop_id BIGINT,
    pop_name VARCHAR(255),
    pop_start_date DATETIME,
    pop_end_date DATETIME,
    pop_rule INT,
    pop_image VARCHAR(512),
    page_name VARCHAR(255),
    page_url VARCHAR(512),
    status INT,
    is_delete TINYINT NOT NULL DEFAULT 0,
    creation_date DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_changed_date DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS tb_product_config;
CREATE TABLE tb_product_config (
    id BIGINT NOT NULL AUTO_INCREMENT,
    product_id BIGINT,
    is_delete TINYINT NOT NULL DEFAULT 0,
    creation_date DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_changed_date DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    PRIMARY KEY (id),
    KEY idx_product_id (product_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS tb_red_activity;
CREATE TABLE tb_red_activity (
    activity_id INT NOT NULL,
    activity_name VARCHAR(255),
    activity_icon VARCHAR(512),
    activity_linkurl VARCHAR(512),
    pop_desc TEXT,
    exceed_limit_desc TEXT,
    open_desc TEXT,
    background_url VARCHAR(512),
    activity_rule TEXT,
    success_desc TEXT,
    success_go_linkurl VARCHAR(512),
    success_use_linkurl VARCHAR(512),
    people_limit INT,
    activity_timeout INT,
    remind_timeout INT,
    open_times_limit INT,
    applyid_list TEXT,
    success_msg_linkurl VARCHAR(512),
    activity_start_date DATETIME,
    activity_end_date DATETIME,
    creation_date DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_changed_date DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    pop_background_url VARCHAR(512),
    pop_btn_img_url VARCHAR(512),
    open_background_url VARCHAR(512),
    open_btn_img_url VARCHAR(512),
    share_img_url VARCHAR(512),
    activate_time DATETIME,
    switch_type INT,
    process_status INT,
    market_applyid_list TEXT,
    coupon_type INT,
    PRIMARY KEY (activity_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS tb_red_activity_promotion;
CREATE TABLE tb_red_activity_promotion (
    promotion_id VARCHAR(64) NOT NULL,
    background_url VARCHAR(512),
    PRIMARY KEY (promotion_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS tb_red_open_envelope;
CREATE TABLE tb_red_open_envelope (
    id BIGINT NOT NULL AUTO_INCREMENT,
    envelope_id BIGINT,
    activity_id BIGINT,
    cust_id BIGINT,
    nickname VARCHAR(255),
    platform INT,
    is_owner TINYINT,
    apply_id BIGINT,
    apply_type BIGINT,
    apply_money DECIMAL(10,2),
    is_push TINYINT,
    is_return_coupon TINYINT,
    creation_date DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_changed_date DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    PRIMARY KEY (id),
    KEY idx_envelope_id (envelope_id),
    KEY idx_activity_cust (activity_id, cust_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS tb_suspend_navigate_bar;
CREATE TABLE tb_suspend_navigate_bar (
    id BIGINT NOT NULL AUTO_INCREMENT,
    bar_id INT,
    position INT,
    label VARCHAR(255),
    label_url VARCHAR(512),
    icon_url VARCHAR(512),
    is_delete TINYINT NOT NULL DEFAULT 0,
    create_date DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_changed_date DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    PRIMARY KEY (id),
    KEY idx_bar_id (bar_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- browsing footprints (浏览足迹); is_delete 1 = logically deleted
DROP TABLE IF EXISTS tb_view_footprint;
CREATE TABLE tb_view_footprint (
    id BIGINT NOT NULL AUTO_INCREMENT,
    cust_id BIGINT,
    product_id BIGINT,
    sale_price DECIMAL(10,2),
    is_delete TINYINT NOT NULL DEFAULT 0,
    creation_date DATETIME DEFAULT CURRENT_TIMESTAMP,
    last_changed_date DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    PRIMARY KEY (id),
    KEY idx_cust_delete (cust_id, is_delete)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
