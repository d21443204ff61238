package com.meltelor.platform.trunk.repository

/**
 * The platform's repository (login, speakers, OCR, aide config) is AideConfigRepository.
 */
typealias PlatformRepository = AideConfigRepository
