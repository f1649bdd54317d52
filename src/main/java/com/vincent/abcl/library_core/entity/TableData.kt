package com.vincent.abcl.library_core.entity

//表格数据
data class TableData(val date:String,var limit:Int=1,var tableList:MutableList<List<Worker>> = mutableListOf() ) {
}
