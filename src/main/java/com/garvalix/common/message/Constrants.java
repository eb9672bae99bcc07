/*
 * Holds the numeric codes that messages and game logic exchange as flag, type, sort-order and
 * status fields, as static final constants with no behavior. Values repeat across groups: 0 and 1
 * appear in many pairs, and STATUS_OVER_3 and STATUS_DEFENCEING_3 are both 3. A value therefore
 * means something only within the field its constant belongs to. Types are mixed: most are
 * primitive short, some are boxed Short, EQUIPMENT_PER_PAGE and EQUIPMENT_TOP_RANK are int, and
 * DISBAND_PART_0 is Integer. Because Short.equals(Integer) is false even for equal numbers,
 * compare against a value of the same type or compare unboxed values. Declaration order is not
 * numeric order, for example MARCH_TYPE_KILL_CATERAN_0 comes after 8.
 */
package com.garvalix.common.message;

/**
 * 常量
 */
public class Constrants {
    /**
     * Primitive constants like this one are compile-time constants, copied into each class that
     * uses them, so changing the value requires recompiling those classes. It widens to int in
     * arithmetic.
     */
    public static final short NUM_10 = 10;
    /** 1: 在线 **/
    public static final short ON_LINE_1 = 1;
    /** 0：离线 **/
    public static final short OUT_LINE_0 = 0;
    /** 0:女 **/
    public static final short SEX_FEMALE_0 = 0;
    /** 1:男 **/
    public static final short SEX_MALE_1 = 1;
    /**
     * This is the 0 value of the same login-type pair whose 1 is LOGIN_SERVER_TYPE.
     */
    public static final short LOGIN_LATER_TYPE = 0;
    /** 1:最近登陆的服 **/
    public static final short LOGIN_SERVER_TYPE = 1;
    /** 0:不新手引导 **/
    public static final short NEW_GUIDE_NO = 0;
    /** 1:新手引导 **/
    public static final short NEW_GUIDE_YES = 1;
    /** 0: 没有邮件 **/
    public static final short INIT_FLAG_MAIL_FALSE = 0;
    /** 1: 有邮件    **/
    public static final short INIT_FLAG_MAIL_TRUE = 1;
    /** 邮件类型0:战争 **/
    public static final Short MAILTYPE_WAR_0 = 0;
    /** 邮件类型1:官方 **/
    public static final Short MAILTYPE_OFFICIAL_1 = 1;
    /** 邮件类型2:客人 **/
    public static final Short MAILTYPE_GUEST_2 = 2;
    /** 邮件类型3:互动类 **/
    public static final Short MAILTYPE_INTERACTIVE_3 = 3;
    /** 0:未读 **/
    public static final Short READFLAG_0 = 0;
    /** 1:已读 **/
    public static final Short READFLAG_1 = 1;
    /** 全部已读 **/
    public static final Short OPERATE_ALL_READ_0 = 0;
    /** 全部删除 **/
    public static final Short OPERATE_ALL_DELETE_1 = 1;
    /** 已读 **/
    public static final Short OPERATE_SINGLE_READ_0 = 0;
    /** 删除 **/
    public static final Short OPERATE_SINGLE_DELETE_1 = 1;
    /**
     * The 0 member of a pair with IS_BOUND_1.
     */
    public static final short IS_BOUND_0 = 0;
    /**
     * The 1 member of a pair with IS_BOUND_0. Like the other primitive constants, it is inlined
     * into callers at compile time.
     */
    public static final short IS_BOUND_1 = 1;
    /** 军团武将(0:非军团，1:军团武将) **/
    public static final short CORPS_FLAG_NO_0 = 0;
    /** 军团武将(0:非军团，1:军团武将) **/
    public static final short CORPS_FLAG_YES_1 = 1;
    /** 军团成员查询类型(0:普通 1:副团长) **/
    public static final short CORPS_MEMBERS_QUERY_TYPE_NOMAL_0 = 0;
    /** 军团成员查询类型(0:普通 1:副团长) **/
    public static final short CORPS_MEMBERS_QUERY_TYPE_DEPUTY_1 = 1;
    /** 军团查询类型(0:世界 1:国家) **/
    public static final short CORPS_QUERY_TYPE_WORLD_0 = 0;
    /** 军团查询类型(0:世界 1:国家) **/
    public static final short CORPS_QUERY_TYPE_COUNTRY_1 = 1;
    /** 装备每页数量 **/
    public static final int EQUIPMENT_PER_PAGE = 10;
    /** 装备排行数量 **/
    public static final int EQUIPMENT_TOP_RANK = 30;
    /** 英雄殿武将(0不是英雄殿，1是英雄殿) **/
    public static final short GENERAL_FLAG_0 = 0;
    /** 英雄殿武将(0不是英雄殿，1是英雄殿) **/
    public static final short GENERAL_FLAG_1 = 1;
    /** 1:普通使用 **/
    public static final short TYPE_NOMAL_USE = 1;
    /** 1:强化 **/
    public static final short TYPE_UPDATE_1 = 1;
    /** 是否为师(0:是 1:否) **/
    public static final short IS_TEACHER_NO_1 = 1;
    /**
     * This group uses 0 for yes and 1 for no, the reverse of MARCH_WARN_YES/NO and
     * CHAPTER_OPEN_YES/NO. Check each group's polarity instead of assuming one.
     */
    public static final short IS_TEACHER_YES_0 = 0;
    /** 行军警告(0:否 1:是) **/
    public static final short MARCH_WARN_YES = 1;
    /** 行军警告(0:否 1:是) **/
    public static final short MARCH_WARN_NO = 0;
    /** 是否出师(0:是 1:否) **/
    public static final short IS_STUDENT_YES_0 = 0;
    /** 是否出师(0:是 1:否) **/
    public static final short IS_STUDENT_NO_1 = 1;
    /** 赠送(0:粮食 1：铜币 2：金币) **/
    public static final short CONTRIBUTE_FOOD = 0;
    /** 赠送(0:粮食 1：铜币 2：金币) **/
    public static final short CONTRIBUTE_COIN = 1;
    /** 赠送(0:粮食 1：铜币 2：金币) **/
    public static final short CONTRIBUTE_GOLD = 2;
    /** 0:制造 **/
    public static final short TYPE_MAKE_0 = 0;
    /** 排序类型1：规模 2：科技 3：成员 **/
    public static final Short COUN_SORTTYPE_SIZE_1 = 1;
    /** 排序类型1：规模 2：科技 3：成员 **/
    public static final Short COUN_SORTTYPE_SCIENCE_2 = 2;
    /** 排序类型1：规模 2：科技 3：成员 **/
    public static final Short COUN_SORTTYPE_MEMBER_3 = 3;
    /** 排序类型1：威望 2：功勋 3：城池数 **/
    public static final Short PLAYER_SORTTYPE_REPUTE_1 = 1;
    /** 排序类型1：威望 2：功勋 3：城池数 **/
    public static final Short PLAYER_SORTTYPE_ACHIEVE_2 = 2;
    /** 排序类型1：威望 2：功勋 3：城池数 **/
    public static final Short PLAYER_SORTTYPE_CITYNUM_3 = 3;
    /** 成员排序类型1：官衔 2：威望 3：贡献 4：功勋 **/
    public static final Short MEMBER_SORTTYPE_OFFICIAL_1 = 1;
    /** 成员排序类型1：官衔 2：威望 3：贡献 4：功勋 **/
    public static final Short MEMBER_SORTTYPE_REPUTE_2 = 2;
    /** 成员排序类型1：官衔 2：威望 3：贡献 4：功勋 **/
    public static final Short MEMBER_SORTTYPE_CONTRIBUTION_3 = 3;
    /** 成员排序类型1：官衔 2：威望 3：贡献 4：功勋 **/
    public static final Short MEMBER_SORTTYPE_ACHIEVE_4 = 4;
    /** 忠诚类型(0:铜币 1：金币) **/
    public static final short GENERAL_LOYALTY_COIN = 0;
    /** 忠诚类型(0:铜币 1：金币) **/
    public static final short GENERAL_LOYALTY_GOLD = 1;
    /** 修炼类型(0:铜币1：元宝) **/
    public static final short PRACTISE_TYPE_COIN_0 = 0;
    /** 修炼类型(0:铜币1：元宝) **/
    public static final short PRACTISE_TYPE_GOLD_1 = 1;
    /** 修复城墙(0:粮食 1:金币) **/
    public static final short CITY_WALL_REPAIR_FOOD = 0;
    /** 修复城墙(0:粮食 1:金币) **/
    public static final short CITY_WALL_REPAIR_GOLD = 1;
    /** 修复道路(0:粮食 1:金币) **/
    public static final short CITY_ROAD_REPAIR_FOOD = 0;
    /** 修复道路(0:粮食 1:金币) **/
    public static final short CITY_ROAD_REPAIR_GOLD = 1;
    /** 职位排序(1:官衔 2：威望) **/
    public static final Short LIEGE_SORTTYPE_OFFICIAL_1 = 1;
    /** 职位排序(1:官衔 2：威望) **/
    public static final Short LIEGE_SORTTYPE_REPUTE_2 = 2;
    /** 排序(0:贡献 1：功勋) **/
    public static final Short LIEGE_SORTTYPE_CONTRIBUTION_0 = 0;
    /** 排序(0:贡献 1：功勋) **/
    public static final Short LIEGE_SORTTYPE_ACHIEVE_1 = 1;
    /** 科技类型(0:铜币1：元宝) **/
    public static final short LIEGE_SCIENCE_COIN = 0;
    /** 科技类型(0:铜币1：元宝) **/
    public static final short LIEGE_SCIENCE_GOLD = 1;
    /** 判断是否有战斗(0：无战斗1：有战斗单元传给客户端) **/
    public static final short IS_ESIST_FIGHT_NO = 0;
    /** 判断是否有战斗(0：无战斗1：有战斗单元传给客户端) **/
    public static final short IS_ESIST_FIGHT_YES = 1;
    /** 战斗类型(0:获得 1:损失) **/
    public static final short FIGHT_TYPE_GET_0 = 0;
    /** 战斗类型(0:获得 1:损失) **/
    public static final short FIGHT_TYPE_LOSS_1 = 1;
    /** 城墙耐久度更新类型 **/
    public static final short CITY_UPDATE_RATE_COIN_0 = 0;
    /** 城墙耐久度更新类型 **/
    public static final short CITY_UPDATE_RATE_GOLD_1 = 1;
    /** 士兵治疗（0：铜币 1：金币） **/
    public static final short SOLDIER_CURE_COIN = 0;
    /** 士兵治疗（0：铜币 1：金币） **/
    public static final short SOLDIER_CURE_GOLD = 1;
    /** 跳转页数,0.(副本) 1。(商城) 2。(摇钱树) 3。(充值) 4。(商城。武将) **/
    public static final short JUMP_PAGE_0 = 0;
    /** 跳转页数,0.(副本) 1。(商城) 2。(摇钱树) 3。(充值) 4。(商城。武将) **/
    public static final short JUMP_PAGE_1 = 1;
    /** 跳转页数,0.(副本) 1。(商城) 2。(摇钱树) 3。(充值) 4。(商城。武将) **/
    public static final short JUMP_PAGE_2 = 2;
    /** 跳转页数,0.(副本) 1。(商城) 2。(摇钱树) 3。(充值) 4。(商城。武将) **/
    public static final short JUMP_PAGE_3 = 3;
    /** 跳转页数,0.(副本) 1。(商城) 2。(摇钱树) 3。(充值) 4。(商城。武将) **/
    public static final short JUMP_PAGE_4 = 4;
    /** 资源征收，(0:粮食1：铜币) **/
    public static final short GOLD_SOURCE_CHANGE_FOOD = 0;
    /** 资源征收，(0:粮食1：铜币) **/
    public static final short GOLD_SOURCE_CHANGE_COIN = 1;
    /** 关系类型 0:好友 1:陌生人 2:师徒 4:仇人 **/
    public static final short RELATION_TYPE_FRIEND_0 = 0;
    /** 关系类型 0:好友 1:陌生人 2:师徒 4:仇人 **/
    public static final short RELATION_TYPE_STRANGE_1 = 1;
    /** 关系类型 0:好友 1:陌生人 2:师徒 4:仇人 **/
    public static final short RELATION_TYPE_TEACHER_APPRENTICE_2 = 2;
    /** 关系类型 0:好友 1:陌生人 2:师徒 4:仇人 **/
    public static final short RELATION_TYPE_FOE_4 = 4;
    /** 2:购买使用 **/
    public static final short TYPE_BUY_USE = 2;
    /** 俘虏列表(0:铜币 1:金币) **/
    public static final short CAPTIVELIST_COIN = 0;
    /** 俘虏列表(0:铜币 1:金币) **/
    public static final short CAPTIVELIST_GOLD = 1;
    /** 俘虏操作类型 **/
    public static final short CAPTIVE_FLAG_0 = 0;
    /** 俘虏操作类型 **/
    public static final short CAPTIVE_FLAG_1 = 1;
    
    /**
     * CHAPTER_OPEN_NO and CHAPTER_OPEN_YES form a 0/1 pair in which 1 means yes.
     */
    public static final short CHAPTER_OPEN_NO = 0;
    /**
     * The 1 member of the chapter-open pair. It shares its value with many unrelated constants, so
     * only the field it is used in gives it meaning.
     */
    public static final short CHAPTER_OPEN_YES = 1;
    /** recruitGeneral:是否招募成功 **/
    public static final short IS_SUCCESS_NO = 0;
    /**
     * The 1 member of the pair documented on IS_SUCCESS_NO, where 1 means yes.
     */
    public static final short IS_SUCCESS_YES = 1;
    /** 查询领地类型 0领地1城池2资源点 **/
    public static final short DEFENCE_TYPE_MANOR = 0;
    /** 查询领地类型 0领地1城池2资源点 **/
    public static final short DEFENCE_TYPE_CITY = 1;
    /** 查询领地类型 0领地1城池2资源点 **/
    public static final short DEFENCE_TYPE_RESOURCE = 2;
    /** 人物类型(0英雄 1：将领) **/
    public static final short PEOPLE_TYPE_0 = 0;
    /** 人物类型(0英雄 1：将领) **/
    public static final short PEOPLE_TYPE_1 = 1;
    /***
     * 军情查询type 0:全部,1:行军,2:预警,3:防守
     **/
    public final static short SITUATION_QUERY_TYPE_ALL = 0;
    /***
     * 军情查询type 0:全部,1:行军,2:预警,3:防守
     **/
    public final static short SITUATION_QUERY_TYPE_MARCH = 1;
    /***
     * 军情查询type 0:全部,1:行军,2:预警,3:防守
     **/
    public final static short SITUATION_QUERY_TYPE_WARN = 2;
    /***
     * 军情查询type 0:全部,1:行军,2:预警,3:防守
     **/
    public final static short SITUATION_QUERY_TYPE_DEFENCE = 3;
    /***
     * 0:剿匪 1:掠夺资源点 2:掠夺领地 3:掠夺城池 4:封锁 5:派遣 6:侦查 7:驻守领地 8:驻守城池
     **/
    public static final short MARCH_TYPE_ROB_RESOURCE_1 = 1;
    /***
     * 0:剿匪 1:掠夺资源点 2:掠夺领地 3:掠夺城池 4:封锁 5:派遣 6:侦查 7:驻守领地 8:驻守城池
     **/
    public static final short MARCH_TYPE_ROB_MANOR_2 = 2;
    /***
     * 0:剿匪 1:掠夺资源点 2:掠夺领地 3:掠夺城池 4:封锁 5:派遣 6:侦查 7:驻守领地 8:驻守城池
     **/
    public static final short MARCH_TYPE_ROB_CITY_3 = 3;
    /***
     * 0:剿匪 1:掠夺资源点 2:掠夺领地 3:掠夺城池 4:封锁 5:派遣 6:侦查 7:驻守领地 8:驻守城池
     **/
    public static final short MARCH_TYPE_BLOCK_4 = 4;
    /***
     * 0:剿匪 1:掠夺资源点 2:掠夺领地 3:掠夺城池 4:封锁 5:派遣 6:侦查 7:驻守领地 8:驻守城池
     **/
    public static final short MARCH_TYPE_DISPATCH_5 = 5;
    /***
     * 0:剿匪 1:掠夺资源点 2:掠夺领地 3:掠夺城池 4:封锁 5:派遣 6:侦查 7:驻守领地 8:驻守城池
     **/
    public static final short MARCH_TYPE_DETECT_6 = 6;
    /***
     * 0:剿匪 1:掠夺资源点 2:掠夺领地 3:掠夺城池 4:封锁 5:派遣 6:侦查 7:驻守领地 8:驻守城池
     **/
    public static final short MARCH_TYPE_MANOR_DEFENCE_7 = 7;
    /***
     * 0:剿匪 1:掠夺资源点 2:掠夺领地 3:掠夺城池 4:封锁 5:派遣 6:侦查 7:驻守领地 8:驻守城池
     **/
    public static final short MARCH_TYPE_CITY_DEFENCE_8 = 8;
    /***
     * 0:剿匪 1:掠夺资源点 2:掠夺领地 3:掠夺城池 4:封锁 5:派遣 6:侦查 7:驻守领地 8:驻守城池
     **/
    public static final short MARCH_TYPE_KILL_CATERAN_0 = 0;
    /***
     * 行军状态 0:行军 1:到达 2:返回 3:完成
     **/
    public static final short STATUS_MARCHING_0 = 0;
    /***
     * 行軍状态 0:行军 1:到达 2:返回 3:完成
     **/
    public static final short STATUS_ARRIVE_1 = 1;
    /***
     * 行軍状态 0:行军 1:到达 2:返回 3:完成
     **/
    public static final short STATUS_RETURN_2 = 2;
    /***
     * 行軍状态 0:行军 1:到达 2:返回 3:完成
     **/
    public static final short STATUS_OVER_3 = 3;
    /****
     * 3:驻守中
     ***/
    public static final short STATUS_DEFENCEING_3 = 3;
    /***
     * 城池是否为敌国城池 0：同国1：敌国
     **/
    public static final short OTHER_COUNTRY_1 = 1;
    /***
     * 城池是否为敌国城池 0：同国1：敌国
     **/
    public static final short SAME_COUNTRY_0 = 0;
    /***
     * 任务列表 0:已完成 1:未完成 2:已领取
     ***/
    public static final short TASK_LIST_STATUS_FINISH_0 = 0;
    /***
     * 任务列表 0:已完成 1:未完成 2:已领取
     ***/
    public static final short TASK_LIST_STATUS_NOT_FINISH_1 = 1;
    /***
     * 任务列表 0:已完成 1:未完成 2:已领取
     ***/
    public static final short TASK_LIST_STATUS_GET_2 = 2;
    /***
     * 初始化类型 0:邮件 1:行军 2:任务
     ***/
    public static final short MAILTASK_INIT_MAIL = 0;
    /***
     * 初始化类型 0:邮件 1:行军 2:任务
     ***/
    public static final short MAILTASK_INIT_TASK = 2;
    /***
     * 初始化类型 0:邮件 1:行军 2:任务
     ***/
    public static final short MAILTASK_INIT_MARCH = 1;
    /** 会话状态：1:有效 **/
    public static final short SESSION_VALIDITY = 1;
    /** 会话状态：2:重置 **/
    public static final short SESSION_RESET = 2;
    /** 会话状态：3:登陆超时 **/
    public static final short SESSION_LOGIN_TIME_OUT = 3;
    /** 1次数字 **/
    public static final short NUM_1 = 1;
    /** 征兵类型 **/
    public static final Short SOLDIER_MAKE_TYPE_1 = 1;
    /** 征兵类型 **/
    public static final Short SOLDIER_MAKE_TYPE_2 = 2;
    /** 征兵类型 **/
    public static final Short SOLDIER_MAKE_TYPE_3 = 3;
    /** 资源变更 **/
    public static final Short SOURCE_CHANGE_FOOD = 0;
    /** 资源变更 **/
    public static final Short SOURCE_CHANGE_COIN = 1;
    /** 士兵征兵队列类型 **/
    public static final Short QUEUE_SOLDIER_MAKE_0 = 0;
    /** 士兵征兵队列类型 **/
    public static final Short QUEUE_SOLDIER_UPDATE_1 = 1;
    /** 查询士兵 恢复（0：部分1：全部） **/
    public static final Short CURE_PART_0 = 0;
    /** 查询士兵 恢复（0：部分1：全部） **/
    public static final Short CURE_ALL_1 = 1;
    /** 查询士兵 解散（0：部分1：全部） **/
    public static final Integer DISBAND_PART_0 = 0;
    /** 查询士兵 解散（0：部分1：全部） **/
    public static final Short DISBAND_ALL_1 = 1;
    /**
     * This and the constants below are boxed Short values. Autoboxing here goes through
     * Short.valueOf, which caches small values such as 0 to 2, but equals is still the reliable
     * way to compare them.
     */
    public static final Short WINDOW_TYPE_1 = 1;
    /**
     * The 2 member of the window-type pair, alongside WINDOW_TYPE_1.
     */
    public static final Short WINDOW_TYPE_MARCH_LIEGE_2 = 2;
    /**
     * Boxed Short with value 2, equal to TYPE_BUY_USE's value but of a different type. A Short
     * compared with equals to a short autoboxes correctly.
     */
    public static final Short SALE_TYPE_2 = 2;
    /**
     * Same value as the primitive GENERAL_FLAG_0 but boxed. Short.equals matches it against a
     * boxed GENERAL_FLAG_0, but not against an Integer.
     */
    public static final Short FGENERAL_FLAG_0 = 0;
    /**
     * Boxed 1, the other member of the pair with FGENERAL_FLAG_0.
     */
    public static final Short FGENERAL_FLAG_1 = 1;
}
