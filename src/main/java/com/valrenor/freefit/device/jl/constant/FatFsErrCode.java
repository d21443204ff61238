package com.valrenor.freefit.device.jl.constant;

/**
 * Result codes as plain ints, compared by number. Codes 0 to 19 follow the FatFs FRESULT
 * numbering. Existing values must never be renumbered, and new codes go after the last one.
 */
public class FatFsErrCode {
    public static final int RES_OK = 0;             /* 0: Function succeeded */
    public static final int RES_DISK_ERR = 1;  /* 1: Disk error */
    public static final int RES_INT_ERR = 2;   /* 2: Internal error */
    public static final int RES_NOT_READY = 3; /* 3: Device not ready */
    public static final int RES_NO_FILE = 4;   /* 4: Could not find the file */
    public static final int RES_NO_PATH = 5;   /* 5: Could not find the path */
    public static final int RES_INVALID_NAME = 6;    /* 6: The path name format is invalid */
    public static final int RES_DENIED = 7;    /* 7: Access denied due to prohibited access */
    public static final int RES_EXIST = 8;     /* 8: Access denied due to prohibited access */
    public static final int RES_INVALID_OBJECT = 9; /* 9: The file/directory object is invalid */
    public static final int RES_WRITE_PROTECTED = 10;/* 10:The physical drive is write protected */
    public static final int RES_INVALID_DRIVE = 11; /* 11:The logical drive number is invalid */
    public static final int RES_NOT_ENABLED = 12;    /* 12:The volume has no work area */
    public static final int RES_NO_FILESYSTEM = 13;  /* 13:There is no valid FAT volume */
    public static final int RES_MKFS_ABORTED = 14;   /* 14:The f_mkfs() aborted due to any parameter error */
    public static final int RES_TIMEOUT = 15;    /* 15:Could not get a grant to access the volume within defined period */
    public static final int RES_LOCKED = 16;     /* 16:The operation is rejected according to the file sharing policy */
    public static final int RES_NOT_ENOUGH_CORE = 17;/* 17:LFN working buffer could not be allocated */
    public static final int RES_TOO_MANY_OPEN_FILES = 18;/* 18:Number of open files > _FS_LOCK */
    public static final int RES_INVALID_PARAMETER = 19;/* 19:Given parameter is invalid */
    /**
     * Codes from 20 onward are not FatFs results. They cover transfer, protocol and device states
     * layered on top of the file system.
     */
    public static final int RES_TOO_BIG = 20;/*20:The size is too big to send */
    public static final int RES_REMOTE_NOT_CONNECT = 21;/* 21 :Remote device is not connected */
    public static final int RES_JNI_INIT = 22;/* 22 :初始化错误*/
    public static final int RES_WRITE = 23;/* 23 :写文件失败*/
    public static final int RES_READ = 24;/* 24 :读文件失败*/
    public static final int RES_SYNC = 25;/* 25 :同步失败*/
    public static final int RES_IN_OP = 26;/* 26 :正在执行其他操作*/
    public static final int RES_ERR_BEGIN = 27;/* 27 :开始处理状态时出错*/
    public static final int RES_ERR_END = 28;/* 28 :结束处理状态时出错*/
    public static final int RES_ERR_PARAM = 29;/* 29 :非法参数*/
    public static final int RES_ERR_PARSE_DATA = 30;/* 30 :解析数据失败*/
    public static final int RES_ERR_EMPTY_FILE = 31;/* 31 :空文件*/
    public static final int RES_RCSP_BAD_STATUS = 32;/* 32: 协议错误状态 */
    public static final int RES_RCSP_SEND = 33;/* 33:协议发送错误 */
    public static final int RES_ERR_VERSION_NOT_MATCH = 34;/* 34 ： 版本不匹配 */
    public static final int RES_ERR_SPACE_TO_UPDATE = 35;/* 35 ： 空间不足以升级 */
    public static final int RES_ERR_DEVICE_NOT_MATCH = 36;/* 36 :设备不匹配 */
    public static final int RES_RCSP_RESPONSE_TIMEOUT = 37;/* 37： 请求指令超时 */
    public static final int RES_FLASH_OFFLINE = 38;/* 38： 设备flash出现异常 */
    public static final int RES_CANCEL_TRANSFER = 39;/* 39：取消数据发送 */
    public static final int RES_OP_NOT_ALLOW = 40;/* 40：操作不被允许*/
    public static final int RES_DEVICE_IS_BUSY = 41;/* 41：设备正在被占用*/
}
