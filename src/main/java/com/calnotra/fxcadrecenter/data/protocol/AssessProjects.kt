package com.calnotra.fxcadrecenter.data.protocol

import java.util.ArrayList

/**
 * 考核中心接口响应实体
 */
data class AssessProjects(val list: ArrayList<AssessProject> = ArrayList<AssessProject>())
