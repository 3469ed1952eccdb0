/*
 * Holds the done-ratio and red-lamp ranking Bean lists for county and town nodes. No field has a
 * default, so all four must be passed at construction.
 */
package com.rallaria.data.protocol

data class PartyBeanList(
    var countyNodesDoneRatioList: ArrayList<Bean>,
    var countyNodesRedLampRankingList: ArrayList<Bean>,
    var townsNodesDoneRatioList: ArrayList<Bean>,
    var townsNodesRedLampRankingList: ArrayList<Bean>
)
