package com.selreno.bigday.ui.event

import com.selreno.bigday.PublishMode

/**
 * Used when no mode is selected after an update succeeds.
 */
internal val defaultPublishMode = PublishMode.UNPUBLISHED
