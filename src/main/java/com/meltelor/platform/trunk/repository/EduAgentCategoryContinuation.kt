/*
 * Resumes the category fetch by calling getEduAIAgentCategory on the owning repository.
 */
package com.meltelor.platform.trunk.repository

internal class EduAgentCategoryContinuation(private val owner: AgentRepository) {
    suspend fun resumeGetCategory() {
        owner.getEduAIAgentCategory()
    }
}
