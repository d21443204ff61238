/*
 * Declares no endpoints of its own, only the streaming POSTs inherited from BaseApiServer.
 */
package com.meltelor.platform.trunk.remote

interface AiService : BaseApiServer{

}
