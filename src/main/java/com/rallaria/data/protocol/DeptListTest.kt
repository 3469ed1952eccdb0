/*
 * Wraps a required DeptList list; with no default, callers must supply one.
 */
package com.rallaria.data.protocol

data class DeptListTest(var list:ArrayList<DeptList>){

}
