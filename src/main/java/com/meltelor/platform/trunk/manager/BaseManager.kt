/*
 * Provides a shared base for manager classes, with helpers that prepare an output file before
 * running caller work, existence checks that throw CException, and conversion of a CException into
 * a DResult.
 */
package com.meltelor.platform.trunk.manager

import com.meltelor.platform.ResultCode
import app.device.LocalizedStrings
import com.meltelor.platform.entity.DResult
import com.meltelor.platform.intef.DResultListener
import com.meltelor.platform.trunk.CException
import java.io.File

abstract class BaseManager {
    // Recreates the target file (creating missing parent directories) and runs block once it exists
    suspend fun fileExists(file: File,listener: DResultListener,block: suspend () -> Unit) {
        if(!file.exists()){
            if(file.getParentFile().exists()){
                // Exceptions from createNewFile are swallowed, and success is judged only by the
                // exists() check that follows.
                try {
                    file.createNewFile()
                }catch (_:Exception){}
                if(file.exists()){
                    block()
                }else {
                    listener.onError(ResultCode.INVALID_FILE_PATH,LocalizedStrings.invalidFilePath())
                    listener.onFinish()
                }
            }else{
                try {
                    // Parent directories are created first because createNewFile does not create
                    // them.
                    File(file.parentFile.absolutePath).mkdirs()
                    file.createNewFile()
                }catch (_:Exception){}
                if(file.exists()){
                    block()
                }else {
                    listener.onError(ResultCode.INVALID_FILE_PATH, LocalizedStrings.invalidFilePath())
                    listener.onFinish()
                }
            }
        }else{
            // An existing file is deleted and recreated, so block starts from a new empty file.
            try {
                file.delete()
                file.createNewFile()
            }catch (_:Exception){}
            if(file.exists()) {
                block()
            }else {
                // Unlike the two branches above, a failure here throws instead of notifying
                // listener, so callers must handle both outcomes.
                throw CException(ResultCode.INVALID_FILE_PATH, LocalizedStrings.invalidFilePath())
            }
        }
    }
    suspend fun fileExists(filePath: String,listener: DResultListener,block: suspend () -> Unit) {
        fileExists(File(filePath),listener,block)
    }
    /**
     * Never returns false because a missing file raises CException, so the result only marks a
     * passed check.
     */
    fun fileExists(file: File): Boolean {
        if(!file.exists()){
            throw CException(ResultCode.INVALID_FILE_PATH, LocalizedStrings.invalidFilePath())
        }
        return true
    }
    fun fileExists(filePath: String): Boolean {
        return fileExists(File(filePath))
    }
    /**
     * Copies the exception's code and message into a DResult, using an empty string when the
     * message is null. Data defaults to null.
     */
    fun <T> getExceptionDResult(e: CException,data:T?=null) =
        DResult<T?>(e.code,e.message?:"",data)
}
