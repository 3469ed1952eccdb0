/*
 * Pairs a cid with its module list; neither accepts null.
 */
package com.lordedor.data.protocol

data class TrainIndexBean(var cid: String, var moduleList: List<TrainIndexModel>)
