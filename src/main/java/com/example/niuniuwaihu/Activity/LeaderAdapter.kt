/*
 * Feeds an expandable list in which each group row is a Leader and its child rows are that
 * Leader's leader_list entries. Group and child rows share one layout and fill the same four views
 * from nickname, total_count, connect_count and duration, turning the numbers into text. Group and
 * child counts are read straight from shangList on each call.
 */
package com.example.niuniuwaihu.Activity

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.niuniuwaihu.databinding.ItemQiytojiuseBinding
import pokercc.android.expandablerecyclerview.ExpandableAdapter

/**
 * 企业统计的组长树：每个组长 (Leader) 一组，展开后是他的组员 (LeaderX)。
 * xiaList 是第一个组长的组员，与 shangList[0].leader_list 相同；每组的组员都从该组长自己的 leader_list 取。
 */
class LeaderAdapter(
    private val context: Context,
    private val shangList: List<QiyeTj.Leader>,
    xiaList: List<QiyeTj.LeaderX>
) : ExpandableAdapter<LeaderAdapter.ViewHolder>() {

    class ViewHolder(val bind: ItemQiytojiuseBinding) : ExpandableAdapter.ViewHolder(bind.root)

    override fun getGroupCount(): Int = shangList.size

    /**
     * A Leader with an empty leader_list gives a group with no children.
     */
    override fun getChildCount(groupPosition: Int): Int = shangList[groupPosition].leader_list.size

    override fun onCreateGroupViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemQiytojiuseBinding.inflate(LayoutInflater.from(context), viewGroup, false))

    /**
     * Children use the same binding as groups, so one ViewHolder type serves both levels.
     */
    override fun onCreateChildViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemQiytojiuseBinding.inflate(LayoutInflater.from(context), viewGroup, false))

    override fun onBindGroupViewHolder(holder: ViewHolder, groupPosition: Int, expand: Boolean, payloads: List<Any>) {
        val leader = shangList[groupPosition]
        holder.bind.name.text = leader.nickname
        holder.bind.hujiao.text = leader.total_count.toString()
        holder.bind.jietong.text = leader.connect_count.toString()
        holder.bind.zongshichang.text = leader.duration.toString()
    }

    override fun onBindChildViewHolder(holder: ViewHolder, groupPosition: Int, childPosition: Int, payloads: List<Any>) {
        val member = shangList[groupPosition].leader_list[childPosition]
        holder.bind.name.text = member.nickname
        holder.bind.hujiao.text = member.total_count.toString()
        holder.bind.jietong.text = member.connect_count.toString()
        holder.bind.zongshichang.text = member.duration.toString()
    }

    /**
     * Expanding or collapsing leaves the row exactly as it was bound.
     */
    override fun onGroupViewHolderExpandChange(holder: ViewHolder, groupPosition: Int, animDuration: Long, expand: Boolean) {
    }
}
