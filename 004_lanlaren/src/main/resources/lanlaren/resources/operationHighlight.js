/*
 * Highlights of a rendered diff page (see DiffHtmlRenderer): moved text shows itself again
 * at the move-out element it was moved from, and a swapped element lights up with its partner.
 */
function displayMove(id, text) {
	var outs = document.getElementsByTagName("move-out");
	for (var i = 0; i < outs.length; i++)
		if (outs[i].getAttribute("id") == id) {
			outs[i].innerHTML = text;
			outs[i].className = "text_moved_deleted";
		}
}

function hideMove(id) {
	var outs = document.getElementsByTagName("move-out");
	for (var i = 0; i < outs.length; i++)
		if (outs[i].getAttribute("id") == id) {
			outs[i].innerHTML = "";
			outs[i].className = "";
		}
}

function colorSwap(id, color) {
	var swap = document.getElementById(id);
	if (swap == null)
		return;
	swap.style.backgroundColor = color;
	var partner = document.getElementById(swap.getAttribute("swapID"));
	if (partner != null)
		partner.style.backgroundColor = color;
}

function displaySwap(id) {
	colorSwap(id, "#FF0000");
}

function hideSwap(id) {
	colorSwap(id, "");
}
